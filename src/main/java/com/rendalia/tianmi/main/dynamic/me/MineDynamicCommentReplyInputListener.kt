/*
 * Sends the typed text as a reply to one comment, using that comment's dynamic id and its own id.
 */
package com.rendalia.tianmi.main.dynamic.me

import androidx.fragment.app.FragmentActivity
import com.rendalia.tianmi.basic.InputActivity
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.main.dynamic.DynamicHelper

class MineDynamicCommentReplyInputListener(
    private val context: FragmentActivity,
    private val fragment: MineDynamicFragment,
    private val item: DynamicComment
) : InputActivity.InputListener {
    override fun onInput(inputText: CharSequence) {
        // Type 2 with item.id as the last argument marks this as a reply rather than a top-level
        // comment.
        DynamicHelper.requestComment(
            context,
            fragment.api2,
            item.dynamicId,
            2,
            inputText.toString(),
            item.id
        )
    }

}
