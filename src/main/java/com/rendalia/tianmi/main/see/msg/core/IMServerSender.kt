/*
 * Sends a one-to-one preview-hide toggle by way of the server. The peer message is serialised,
 * wrapped in IMServerInfo and serialised again, logged, and passed to RongIMHelper.sendIMByServer.
 */
package com.rendalia.tianmi.main.see.msg.core

import com.rendalia.tianmi.bean.studio.im.IMServerInfo
import com.rendalia.tianmi.main.see.basic.rong.RongIMHelper
import com.rendalia.tianmi.main.see.msg.IMMessageProvider
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.toJson

object IMServerSender {

    // 切换是否隐藏预览，经服务端发送
    fun t1v1SwitchPreview(otherMemberId: Int, hide: Boolean) {
        val info = IMMessageProvider.peerMessage(otherMemberId,
                "peerMessage",
                mapOf(
                        "action" to "action_t1v1_hide_preview",
                        "hide" to hide.toString())
        )
        // The inner message JSON becomes a string field of IMServerInfo, so the outer JSON carries
        // it escaped.
        val sendContent = toJson(IMServerInfo(toJson(info)))
        log("IMServerSender t1v1SwitchPreview sendContent $sendContent")
        RongIMHelper.sendIMByServer(sendContent, otherMemberId, 0)
    }

}
