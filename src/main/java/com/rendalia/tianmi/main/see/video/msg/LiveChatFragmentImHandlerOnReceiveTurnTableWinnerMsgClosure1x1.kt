/*
 * Posts a turntable winner tip to the public screen. The tip text comes from the
 * txt_turntable_winner_im string, filled with the winner's nickname and reward and then coloured.
 */
package com.rendalia.tianmi.main.see.video.msg

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.main.see.msg.IMMessage
import com.rendalia.tianmi.main.see.msg.IMMessageType
import com.rendalia.tianmi.tools.others.colorSpanny
import com.rendalia.tianmi.tools.others.getString

internal class LiveChatFragmentImHandlerOnReceiveTurnTableWinnerMsgClosure1x1(
    private val data: IMRespDataInfo, private val handler: LiveChatFragmentImHandlerClosure
) : () -> Unit {
    override fun invoke() {
        // A null winDto adds nothing. The arguments fill the format string in order, nickname
        // first and then reward, and the whole text gets the #8CE7FF colour span.
        data.winDto?.let { result ->
            handler.addToPublicScreen(
                IMMessage(
                    IMMessageType.TIP,
                    text = String.format(
                        getString(R.string.txt_turntable_winner_im),
                        result.nickName, result.winnerReward
                    ).colorSpanny("#8CE7FF")
                )
            )
        }
    }
}
