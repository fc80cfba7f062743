/*
 * Routes an incoming WeChat-state IM payload by its type string. An invite opens the received
 * dialog, while a refusal or an acceptance shows a toast and reports the payload back through the
 * listener.
 */
package com.rendalia.tianmi.main.addwechat

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.IMWechatStateInfo
import com.rendalia.tianmi.main.addwechat.widgets.WechatGirlReceivedDialog
import com.rendalia.tianmi.sdk.rong.msg.listeners.IMReceiveMessageListener
import com.rendalia.tianmi.tools.others.showToast

object WechatIMHelper {
    fun handle(data: IMWechatStateInfo?, cb: IMReceiveMessageListener) {
        // Null payloads and unknown type strings are ignored without touching the listener.
        if(data == null) {
            return
        }
        when (data.type) {
            "boyInvite" -> {
                WechatGirlReceivedDialog.tryShow(data)
            }
            "girlRefuse" -> {
                showToast(R.string.add_wechat_be_refused)
                cb.onWechatBoyReceivedResult(data)
            }
            "girlAccept" -> {
                showToast(R.string.add_wechat_invite_accepted)
                cb.onWechatBoyReceivedResult(data)
            }
        }
    }
}
