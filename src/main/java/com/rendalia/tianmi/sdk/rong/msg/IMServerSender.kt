/*
 * Tells another member to hide or show the 1v1 preview. The peer request is serialized, its JSON
 * is wrapped in IMServerInfo and serialized again, and the result goes to RongIMManager2 for
 * delivery through the server.
 */
package com.rendalia.tianmi.sdk.rong.msg

import com.rendalia.tianmi.bean.studio.im.IMServerInfo
import com.rendalia.tianmi.sdk.rong.RongIMManager2
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.toJson

object IMServerSender {

    fun t1v1SwitchPreview(otherMemberId:Int,hide:Boolean){
        var message = IMMessageProvider.peerMessage(otherMemberId,
                "peerMessage", mapOf(
                "action" to "action_t1v1_hide_preview"
                ,"hide" to hide.toString()
        ))
        var sendContent=  IMServerInfo(message.toJson()).toJson()
        log("IMServerSender t1v1SwitchPreview sendContent $sendContent")
        RongIMManager2.sendIMByServer(sendContent,otherMemberId,0)

    }
}
