/*
 * Click handler that reports ITEM_COMMENT_CLICK with the holder's whole item view, not the clicked
 * view, as payload.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import android.view.View

internal class DynaFollowFunctionSquareVHClosure4(
    private val callback: (action: String, obj: Any?) -> Unit,
    private val vh: DynaFollowFunctionSquareVH
) :
    (View) -> Unit {
    override fun invoke(v: View) {
        callback(ITEM_COMMENT_CLICK, vh.itemView)
    }
}
