/*
 * Plays high-quality voice messages through the Rong base provider after making sure the audio is
 * on disk. A click plays a usable localPath directly, or else reuses a file cached under
 * voiceFileDir. Failing both, it downloads the file there and re-enters onItemClick on success,
 * which then finds the cached file.
 */
package com.rendalia.tianmi.main.yole.custom.voice

import android.content.Context
import android.net.Uri
import android.view.View

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.DownloadUtil

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.HQVoiceMessageItemProvider
import io.rong.message.HQVoiceMessage

import java.io.File

@ProviderTag(messageContent = HQVoiceMessage::class, showReadState = true)
class CustomVoiceMessageProvider(context: Context) : HQVoiceMessageItemProvider(context) {

    /**
     * Sits beside the external cache directory, under its parent; the !! throws if
     * externalCacheDir is null, as when external storage is unavailable.
     */
    private val voiceFileDir = File(
            context.externalCacheDir!!.parent,
            "files/voice"
    )

    //试图和数据的绑定
    override fun bindView(v: View, position: Int, content: HQVoiceMessage, message: UIMessage) {
        super.bindView(v, position, content, message)
        // Hides the progress view after the base class binds, so only an active download in
        // onItemClick makes it visible.
        v.findViewById<View>(R.id.rc_download_progress).visibility = View.GONE
    }

    //点击
    override fun onItemClick(view: View, position: Int, content: HQVoiceMessage, message: UIMessage) {
        // A localPath of "#" is treated the same as having no path.
        if (content.localPath?.toString() != null && content.localPath?.toString() != "#" && File(content.localPath?.toString()).exists()) {
            super.onItemClick(view, position, content, message)
            return
        }

        val voiceFile = File(voiceFileDir, getVoiceFileName(content.fileUrl!!))
        if (voiceFile.exists()) {
            // Points the message at the cached file so the base player can use it.
            content.localPath = Uri.parse(voiceFile.absolutePath)
            super.onItemClick(view, position, content, message)
            return
        }
        DownloadUtil.download(
                content.fileUrl.toString(),
                voiceFile) { status, current, total ->
            when (status) {
                DownloadUtil.Status.DOWNLOADING -> {
                    view.findViewById<View>(R.id.rc_download_progress).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.rc_voice_download_error).visibility = View.GONE
                }
                DownloadUtil.Status.DOWNLOAD_SUCCESS -> {
                    view.findViewById<View>(R.id.rc_voice_download_error).visibility = View.GONE
                    view.findViewById<View>(R.id.rc_download_progress).visibility = View.GONE
                    onItemClick(view, position, content, message)
                }
                DownloadUtil.Status.DOWNLOAD_FAILED -> {
                    view.findViewById<View>(R.id.rc_voice_download_error).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.rc_download_progress).visibility = View.GONE
                }
                else -> {
                }
            }
        }
    }

    /**
     * Takes the last path segment, e.g. /media/abc/v1.aac gives v1.aac; a null path or one ending
     * in a slash falls back to voice_ plus the URL string's hash code.
     */
    private fun getVoiceFileName(uri: Uri): String {
        val path = uri.path ?: ""
        val fileName = path.substring(path.lastIndexOf("/") + 1)
        return if (fileName.isNotEmpty()) {
            fileName
        } else {
            "voice_${uri.toString().hashCode()}"
        }
    }
}
