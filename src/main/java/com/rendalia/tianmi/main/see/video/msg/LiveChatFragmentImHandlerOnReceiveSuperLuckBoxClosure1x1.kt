/*
 * Shows the treasure box award dialog flagged as a super box, but only when the box's winMemberId
 * equals the current user's id.
 */
package com.rendalia.tianmi.main.see.video.msg

import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.main.see.reward.LiveTreasureBoxAwardDialog
import com.rendalia.tianmi.tools.others.self

internal class LiveChatFragmentImHandlerOnReceiveSuperLuckBoxClosure1x1(
    private val data: IMRespDataInfo, private val fragment: LiveChatFragment
) : () -> Unit {
    override fun invoke() {
        val id = data.boxDto?.winMemberId
        val id1 = self().id
        // Nothing is shown if the winner id is null, belongs to another member, the fragment has
        // no context, or boxDto is null.
        if (id != null && id == id1.toLong()) {
            val context = fragment.context ?: return
            data.boxDto?.let { result ->
                LiveTreasureBoxAwardDialog.Builder(context)
                    .setData(result)
                    .setSuperBox(true).show()
            }
        }
    }
}
