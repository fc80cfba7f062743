/*
 * Builds the text, photo and voice fields from uploaded URLs and submits them through
 * AddChatupActivity.commitRequestAddChatUp. An index of -1 means that kind of media was not
 * uploaded, and its field stays empty. The voice field is url#seconds, for example "…#12", with 0
 * used when no auxiliaryBean is set. The photo field is url#width#height, read from the local
 * photo file. If reading the size throws, a toast is shown and nothing is submitted.
 */
package com.rendalia.tianmi.main.chatup

import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog
import kotlin.jvm.internal.Ref

class ChatUpCommitAction(
    private val activity: AddChatupActivity,
    private val voiceUrlIndex: Ref.IntRef,
    private val remoteUrls: List<String>,
    private val photoUrlIndex: Ref.IntRef,
    private val loadingDialog: LoadingDialog,
) : () -> Unit {
    override fun invoke() {
        val content = activity.binding.content.text.toString()
        var voiceUrl: String = ""
        if (voiceUrlIndex.element != -1) {
            voiceUrl =
                "${remoteUrls[voiceUrlIndex.element]}#${activity.auxiliaryBean?.second ?: 0L}"
        }
        var photoUrl: String = ""
        if (photoUrlIndex.element != -1) {
            val size = try {
                Util.getImageSize(activity.photoFilePath!!)
            } catch (e: Throwable) {
                Util.showToast("图片处理失败[142]")
                return
            }
            val photo = remoteUrls[photoUrlIndex.element]
            photoUrl = "$photo#${size.width}#${size.height}"
        }
        AddChatupActivity.commitRequestAddChatUp(activity, loadingDialog, content, photoUrl, voiceUrl)
    }
}
