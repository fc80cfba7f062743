/*
 * Announces on the public screen, as a tip coloured #8CE7FF, that a user was made an
 * administrator.
 */
package com.rendalia.tianmi.main.see.video.msg

import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.main.see.msg.IMMessage
import com.rendalia.tianmi.main.see.msg.IMMessageType
import com.rendalia.tianmi.tools.others.colorSpanny

internal class LiveChatFragmentImHandlerOnSetAdminClosure1x2(
    private val data: IMRespDataInfo, private val handler: LiveChatFragmentImHandlerClosure
) : () -> Unit {
    override fun invoke() {
        // No tip is added when the message has no user. The fixed notice text follows the
        // nickname.
        data.user?.let {
            handler.addToPublicScreen(
                IMMessage(
                    IMMessageType.TIP,
                    text = "${it.nickName}被设置为管理员".colorSpanny("#8CE7FF")
                )
            )
        }
    }
}
