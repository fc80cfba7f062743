/*
 * An input listener that sends the submitted text as a comment on the given dynamic through
 * DynamicHelper, using the fragment's api2 client.
 */
package com.rendalia.tianmi.main.dynamic.listall

import android.content.Context

import com.rendalia.tianmi.basic.InputActivity
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.main.dynamic.DynamicHelper

internal class DynamicCommentActivityListener(
        private val context: Context,
        private val fragment: DynamicCellFragment,
        private val data: DynamicItemBean) : InputActivity.InputListener {

    override fun onInput(input: CharSequence) {
        // Type 1 with a null last argument; the reply listener passes 2 and a comment id instead.
        DynamicHelper.requestComment(context, fragment.api2, data.dynamicId, 1, input.toString(), null)
    }
}
