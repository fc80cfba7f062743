/*
 * Every send method follows one path. insert stores the content as an outgoing SENDING message in
 * the private conversation with memberId. Its callback then either reports the message at once or,
 * for a local file, calls upload first. report runs the server request off the main thread, and on
 * the main thread markSent writes SENT or FAILED back to the IM store. The message id in each
 * request is the one insert gave the stored message.
 */
package com.rendalia.tianmi.sdk.rong

import android.net.Uri
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.main.letter.template.CustomVideoMessage
import com.rendalia.tianmi.main.letter.template.TruthMessage
import com.rendalia.tianmi.main.yole.custom.image.CustomImageMessage
import com.rendalia.tianmi.tools.UploadFileUtil
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.getImageSize
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.showToast
import io.reactivex.Observable
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage
import java.io.File

/**
 * Private letters: each message is first kept locally as SENDING, then reported to the server,
 * which charges for it (privateChat/privateDeduction, privateType 0 text, 1 image, 2 voice,
 * 3 video) and delivers it; the reply marks it SENT, or FAILED with the server's message.
 */
object RongIMMessageSender {

    fun sendTextMessage(memberId: Int, text: String) {
        insert(memberId, TextMessage.obtain(text)) {
            // The text itself is the request's content, with no file path.
            report(it, api.privateDeduction(memberId, text, "", 0, it.messageId))
        }
    }

    fun sendImageMessage(memberId: Int, paths: List<String>) {
        // Paths whose file is missing are dropped silently. Each remaining path becomes its own
        // message and its own upload.
        paths.filter { File(it).exists() }.forEach { path ->
            val size = getImageSize(path)
            insert(memberId, CustomImageMessage("", path, size.width, size.height, System.currentTimeMillis().toInt(), 0)) {
                upload(it, path) { url -> api.privateDeduction(memberId, url, path, 1, it.messageId) }
            }
        }
    }

    fun sendVoiceMsg(memberId: Int, localPath: String?, remoteUrl: String?, duration: Int) {
        // A null localPath becomes an empty file path.
        val content = HQVoiceMessage.obtain(Uri.fromFile(File(localPath ?: "")), duration)
        insert(memberId, content) {
            if (!remoteUrl.isNullOrEmpty()) {
                // The duration rides on the url after a '#': url v1 with duration 15 is sent as
                // v1#15.
                report(it, api.privateDeduction(memberId, "$remoteUrl#$duration", localPath ?: "", 2, it.messageId))
            } else {
                upload(it, localPath ?: "") { url -> api.privateDeduction(memberId, "$url#$duration", localPath ?: "", 2, it.messageId) }
            }
        }
    }

    fun sendVideoMsg(memberId: Int, url: String, width: Int, height: Int, duration: Int) {
        insert(memberId, CustomVideoMessage(url, width, height, duration)) {
            // The video is already at url, so it is reported with no upload.
            report(it, api.privateDeduction(memberId, url, "", 3, it.messageId))
        }
    }

    fun sendTruthMessage(memberId: Int, truthId: Int, content: String) {
        insert(memberId, TruthMessage(truthId, content, 0)) {
            // Truth messages are reported through sendTrueWords instead of privateDeduction.
            report(it, api.sendTrueWords(memberId, truthId, it.messageId))
        }
    }

    private fun insert(memberId: Int, content: MessageContent, then: (Message) -> Unit) {
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, memberId.toString(),
            Message.SentStatus.SENDING, content, object : RongIMClient.ResultCallback<Message>() {
                // then runs only after the local insert has succeeded.
                override fun onSuccess(message: Message) = then(message)

                override fun onError(e: RongIMClient.ErrorCode?) {}
            })
    }

    internal fun upload(msg: Message, path: String, request: (String) -> Observable<ApiResult<Any>>) {
        // The upload callback is moved to the UI thread before request is built.
        UploadFileUtil.uploadFile(path) { status, _, _, url ->
            runOnUIThread {
                when (status) {
                    UploadFileUtil.UploadStatus.SUCCESS -> report(msg, request(url))
                    // Any other status leaves the message SENDING.
                    UploadFileUtil.UploadStatus.FAILED -> markSent(msg, false)
                    else -> {}
                }
            }
        }
    }

    internal fun report(msg: Message, request: Observable<ApiResult<Any>>, onSent: () -> Unit = {}, onError: (ApiResult<Any>) -> Unit = { showToast(it.msg) }) {
        // The request runs on the IO scheduler, and its answer is handled on the main thread.
        request.subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<Any>>() {
                override fun onNext(t: ApiResult<Any>) {
                    // errcode 0 means SENT and onSent. Any other code means FAILED and onError,
                    // which by default toasts the server's msg.
                    markSent(msg, t.errcode == 0)
                    if (t.errcode == 0) onSent() else onError(t)
                }

                override fun onError(e: Throwable) {
                    // A thrown error marks the message FAILED without calling onError, so no toast
                    // shows.
                    markSent(msg, false)
                }
            })
    }

    private fun markSent(msg: Message, sent: Boolean) {
        // The status is set on msg first, because setMessageSentStatus is given the message
        // itself.
        msg.sentStatus = if (sent) Message.SentStatus.SENT else Message.SentStatus.FAILED
        RongIM.getInstance().setMessageSentStatus(msg, null)
    }
}
