/*
 * Sends the typed text as a comment on the given dynamic through the fragment's api2.
 */
package com.rendalia.tianmi.main.dynamic.me

import android.content.Context
import com.rendalia.tianmi.basic.InputActivity
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.main.dynamic.DynamicHelper

class MineDynamicCommentInputListener(
    val context: Context,
    val fragment: MineDynamicFragment,
    val data: DynamicItemBean
) : InputActivity.InputListener {
    override fun onInput(inputText: CharSequence) {

        // Passes type 1 with a null target id, where the reply listener passes 2 and the comment's
        // id.
        DynamicHelper.requestComment(
            context,
            fragment.api2,
            data.dynamicId,
            1,
            inputText.toString(),
            null
        )
    }

}
