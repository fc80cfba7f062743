/*
 * Event keys that the row callback receives for delete and accept taps.
 */
package com.rendalia.tianmi.main.see.video.links

const val ITEM_APPLYING_DELETE_CLICK = "item_applying_delete_click"

const val ITEM_APPLYING_ACCEPT_CLICK = "item_applying_accept_click"
