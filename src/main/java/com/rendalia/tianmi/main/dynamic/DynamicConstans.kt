/*
 * String action keys for the add-click, photo-click and photo-delete events.
 */
package com.rendalia.tianmi.main.dynamic

object DynamicConstans {
    const val ITEM_ADD_CLICK = "ITEM_ADD_CLICK";
    const val ITEM_PHOTO_CLICK = "ITEM_PHOTO_CLICK";
    const val ITEM_PHOTO_DEL = "ITEM_PHOTO_DEL";
}
