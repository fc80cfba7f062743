/*
 * Immutable value holding grid item width, padding and span count.
 */
package com.rendalia.tianmi.tools.others

data class GridViewItemAttributes(val itemWidth: Int,val itemPadding: Int,val spanCount:Int)
