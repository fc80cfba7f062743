/*
 * Runs once the image message is stored locally and passes it to RongIMMessageSender to be charged
 * and sent.
 */
package com.rendalia.tianmi.main.yole.others

import android.util.Size
import androidx.fragment.app.FragmentManager
import com.rendalia.tianmi.sdk.rong.RongIMMessageSender
import com.rendalia.tianmi.tools.others.api
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/** The image kept locally is uploaded (unless it already has its url), then reported to the server. */
class SendImageMsgCallback(
    private val remoteUrl: String,
    private val filePath: String,
    private val memberId: Int,
    private val imageSize: Size,
    private val fragmentManager: FragmentManager
) : RongIMClient.ResultCallback<Message>() {

    override fun onSuccess(msg: Message) {
        // Builds the request for a given url: privateType 1 with the local path, tied to the
        // stored message's id.
        val request = { url: String -> api.privateDeduction(memberId, url, filePath, 1, msg.messageId) }
        // An empty remoteUrl goes through upload first, which calls request with the uploaded url.
        if (remoteUrl.isNotEmpty()) RongIMMessageSender.report(msg, request(remoteUrl))
        else RongIMMessageSender.upload(msg, filePath, request)
    }

    override fun onError(e: RongIMClient.ErrorCode?) {
    }
}
