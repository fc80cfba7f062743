/*
 * Defines one string constant, itemCheck, for the recyclerview package.
 */
package com.rendalia.tianmi.widgets.recyclerview

const val ITEM_CHECK = "itemCheck"
