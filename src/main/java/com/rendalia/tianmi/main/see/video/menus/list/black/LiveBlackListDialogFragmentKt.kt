/*
 * Action key that a blacklist row emits on remove and the dialog matches on.
 */
package com.rendalia.tianmi.main.see.video.menus.list.black

const val ITEM_CLEAR_BLACKED_CLICK = "item_clear_blacked_click"
