/*
 * Holds the string keys naming list-cell events, sent as the first argument of the shared
 * callback.
 */
package com.rendalia.tianmi.main.dynamic.publish

object DynamicPublishConstants {
    const val ITEM_PHOTO_CLICK = "ITEM_PHOTO_CLICK"
    const val ITEM_PHOTO_DEL = "ITEM_PHOTO_DEL"
    const val ITEM_ADD_CLICK = "ITEM_ADD_CLICK"
}
