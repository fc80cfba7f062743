/*
 * Handles the result of sending a message to a chat room. A successful send is logged and handed
 * to an IO-thread task. A not-in-chatroom error triggers a rejoin, whose callback keeps the
 * channel and the request data. Any other error shows a local tip message in that channel.
 */
package com.rendalia.tianmi.main.see.basic.rong

import com.rendalia.tianmi.bean.studio.im.IMReqInfo
import com.rendalia.tianmi.main.see.msg.IMMessageProvider
import com.rendalia.tianmi.tools.others.runOnIOThread
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class RongIMManagerSendChannelMessageClosure2 internal constructor(private val channel: String, private val data: IMReqInfo) : IRongCallback.ISendMessageCallback {
    override fun onAttached(message: Message) {

    }

    override fun onSuccess(message: Message) {
        RongIMManager.logger.i("sendChannelMessage onSuccess $message")
        // The success work moves off the callback thread and receives only the sent message, not
        // the channel or the request.
        runOnIOThread(RongIMManagerSendChannelMessageOnSuccessClosure2x1(message))
    }

    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
        RongIMManager.logger.i("sendChannelMessage onError errorCode ${errorCode.value} ${errorCode.message} $message")
        // Not in the chat room: join it again instead of reporting the failure
        if (errorCode.value == RongIMClient.ErrorCode.NOT_IN_CHATROOM.value) {
            // Joins the existing room with a message count of -1. The callback gets channel and
            // data so it can act on the original request after the rejoin.
            RongIMClient.getInstance().joinExistChatRoom(channel, -1,
                    RongIMManagerSendChannelMessageOnErrorClosure2x1(channel, data))
        } else {
            RongIMManager.printLocalIMMessage(
                IMMessageProvider.tip(channel, "房间聊天室消息发送失败 $errorCode", "#FFFFFF"),
                channel)
        }
    }
}
