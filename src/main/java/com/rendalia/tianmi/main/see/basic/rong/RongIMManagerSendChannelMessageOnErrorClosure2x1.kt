/*
 * Callback for joining an existing chat room. On success it sends data through
 * RongIMManager.sendChannelMessage. On failure it prints a local tip in that channel, in white
 * text, saying the room chat connection failed.
 */
package com.rendalia.tianmi.main.see.basic.rong

import com.rendalia.tianmi.bean.studio.im.IMReqInfo
import com.rendalia.tianmi.main.see.msg.IMMessageProvider
import io.rong.imlib.RongIMClient

class RongIMManagerSendChannelMessageOnErrorClosure2x1(
        private val channel: String,
        private val data: IMReqInfo
) : RongIMClient.OperationCallback() {

    override fun onSuccess() {
        RongIMManager.logger.i("joinExistChatRoom onSuccess $channel")
        RongIMManager.sendChannelMessage(data)
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        RongIMManager.logger.i("joinExistChatRoom onError $channel $errorCode")
        RongIMManager.printLocalIMMessage(IMMessageProvider.tip(channel, "房间聊天室连接失败.", contentColor = "#FFFFFF"), channel)
    }
}
