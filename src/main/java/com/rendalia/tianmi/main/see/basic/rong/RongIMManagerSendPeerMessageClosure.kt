/*
 * Callback for a one-to-one message send. On success it can pass the sent message to the local
 * receive listener. On error it resends the same request through RongIMManager with a higher retry
 * count.
 */
package com.rendalia.tianmi.main.see.basic.rong

import com.rendalia.tianmi.bean.studio.im.IMReqInfo
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.runOnIOThread
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class RongIMManagerSendPeerMessageClosure internal constructor(private val uid: String, private val isSelfCallback: Boolean, private val retryTime: Int,
                       private val data: IMReqInfo) : IRongCallback.ISendMessageCallback {
    override fun onAttached(message: Message?) {

    }

    override fun onSuccess(message: Message?) {
        RongIMManager.logger.i("sendPeerMessage onSuccess $uid $message")
        if (isSelfCallback) {
            // uid is converted with toInt, so a non-numeric uid throws here. The listener call
            // runs on an IO thread.
            runOnIOThread { RongIMManager.rongListener.onReceived(message, uid.toInt()) }
        }
    }

    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
        RongIMManager.logger.i("sendPeerMessage onError [${isMainThread()}] $uid $message $errorCode")
        // Retry the send once
        if (retryTime < 1) {
            // The first failure has retryTime 0 and resends with 1. A second failure has retryTime
            // 1 and stops, so there is at most one resend.
            RongIMManager.sendPeerMessage(data, isSelfCallback, retryTime + 1)
        }
    }
}
