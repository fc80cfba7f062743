/*
 * An input listener that sends the submitted text as a reply to an existing comment, aimed at that
 * comment's dynamic.
 */
package com.rendalia.tianmi.main.dynamic.listall

import android.content.Context

import com.rendalia.tianmi.basic.InputActivity
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.main.dynamic.DynamicHelper

internal class DynamicCommentReplyActivityListener(
        private val context: Context,
        private val fragment: DynamicCellFragment,
        private val item: DynamicComment) : InputActivity.InputListener {

    override fun onInput(input: CharSequence) {
        // Type 2 and item.id set this request apart from a plain comment, which sends 1 and null.
        DynamicHelper.requestComment(context, fragment.api2, item.dynamicId, 2, input.toString(), item.id)
    }
}
