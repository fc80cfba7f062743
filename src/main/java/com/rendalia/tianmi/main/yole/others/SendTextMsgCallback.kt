/*
 * Runs once the text message is stored locally and passes it to RongIMMessageSender's report.
 */
package com.rendalia.tianmi.main.yole.others

import androidx.fragment.app.FragmentManager
import com.rendalia.tianmi.sdk.rong.RongIMMessageSender
import com.rendalia.tianmi.tools.others.api
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/** The text kept locally is reported (and charged) by the server; the callback runs once it is sent. */
class SendTextMsgCallback(
    private val memberId: Int,
    private val text: String,
    private val callback: () -> Unit,
    private val fragmentManager: FragmentManager
) : RongIMClient.ResultCallback<Message>() {

    override fun onSuccess(msg: Message) {
        // Uses privateType 0 with no file path. callback runs only when the server answers errcode
        // 0; any other answer goes to report's default, which shows the server's msg.
        RongIMMessageSender.report(msg, api.privateDeduction(memberId, text, "", 0, msg.messageId), onSent = callback)
    }

    override fun onError(e: RongIMClient.ErrorCode?) {
    }
}
