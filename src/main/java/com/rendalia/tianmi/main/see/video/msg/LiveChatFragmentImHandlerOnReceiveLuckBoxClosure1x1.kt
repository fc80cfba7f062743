/*
 * Shows the treasure box award dialog, but only when the box in the message was won by the current
 * user.
 */
package com.rendalia.tianmi.main.see.video.msg

import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.main.see.reward.LiveTreasureBoxAwardDialog
import com.rendalia.tianmi.tools.others.self

internal class LiveChatFragmentImHandlerOnReceiveLuckBoxClosure1x1(
    private val data: IMRespDataInfo, private val fragment: LiveChatFragment
) : () -> Unit {
    override fun invoke() {
        val id = data.boxDto?.winMemberId
        val id1 = self().id
        // The user's id is widened with toLong to match winMemberId. A null winner, another winner
        // or a missing context shows nothing.
        if (id != null && id == id1.toLong()) {
            val context = fragment.context ?: return
            data.boxDto?.let { result ->
                LiveTreasureBoxAwardDialog.Builder(context).
                setData(result).show()
            }
        }
    }
}
