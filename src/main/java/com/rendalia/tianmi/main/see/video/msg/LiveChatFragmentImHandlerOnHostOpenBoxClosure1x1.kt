/*
 * Shows the box-opening animation dialog at the luck level carried in the message's boxDto.
 */
package com.rendalia.tianmi.main.see.video.msg

import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.main.see.reward.LiveTaskOpenBoxAnimDialog

internal class LiveChatFragmentImHandlerOnHostOpenBoxClosure1x1(
    private val fragment: LiveChatFragment, private val data: IMRespDataInfo
) : () -> Unit {
    override fun invoke() {
        // Returns without effect when the fragment has no context. It also does nothing when
        // boxDto is null.
        val context = fragment.context ?: return
        data.boxDto?.let { result ->
            LiveTaskOpenBoxAnimDialog.Builder(context)
                .setLevel(result.luckLevel)
                .show()
        }
    }
}
