/*
 * Shows a voice signature with its like count, a play control and, on the viewer's own profile, a
 * re-record action. A caller first passes a member id, like count, audio URL and like callback to
 * set(), which decides visibility and starts loading the audio. The clip is downloaded once into a
 * per-app folder and prepared on the UI thread, so its length can be shown before anyone taps.
 * Playback starts only once a tap has set clickPlay, and downloadSuccess keeps taps from reaching
 * the player before a file has been prepared.
 */
package com.rendalia.tianmi.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.LayoutVoiceSignatureBinding
import com.rendalia.tianmi.main.personal.voicesign.VoiceSignatureActivity
import com.rendalia.tianmi.tools.DownloadUtil
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.logE
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import java.io.File

class VoiceSignPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val binding: LayoutVoiceSignatureBinding = LayoutVoiceSignatureBinding.inflate(LayoutInflater.from(context), this)

    private var voiceUrl: String? = null

    /**
     * Built from the parent of the external cache dir, so clips land in a sibling files folder
     * rather than in the cache itself.
     */
    private val voiceFileDir = File(context.externalCacheDir?.parent, "files/voice/signature")

    /**
     * True when the shown member is the signed-in user; loadData uses it to choose between record
     * and play modes.
     */
    private var self: Boolean = false
    private var callback: (() -> Unit)? = null

    /**
     * Set by a tap and cleared on completion, pause or detach; it decides whether a prepared clip
     * starts playing or stays stopped.
     */
    private var clickPlay: Boolean = false
    /**
     * Becomes true the first time playSound runs, and is never cleared afterwards.
     */
    private var downloadSuccess: Boolean = false

    @SuppressLint("SetTextI18n")
    fun set(memberId: Int, voiceSignatureLikeNum: Int, voiceSignature: String?, callback: () -> Unit) {
        this.voiceUrl = voiceSignature

        // Compares the shown member's id with self().id.
        self = memberId == self().id
        this.callback = callback
        loadData(memberId, voiceSignatureLikeNum, voiceSignature)
    }

    @SuppressLint("SetTextI18n")
    private fun loadData(memberId: Int, voiceSignatureLikeNum: Int, voiceSignature: String?) {
        binding.txtVoiceSignPraiseNum.text = voiceSignatureLikeNum.toString()
        if (self) {
            visibility = View.VISIBLE
            if (voiceSignature.isNullOrEmpty()) {
                binding.txtVoiceSignPlay.text = "录制"
                binding.txtVoiceSignReRecord.visibility = View.GONE
            } else {
                binding.txtVoiceSignReRecord.visibility = View.VISIBLE
                // Loads the clip while clickPlay is still false, so it is prepared and its length
                // is shown without sound.
                playFile(voiceSignature)
            }
        } else {
            // Other members' views hide completely when they have no signature, since there is
            // nothing to play or record.
            if (voiceSignature.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                binding.txtVoiceSignReRecord.visibility = View.GONE
                binding.txtVoiceSignPlay.text = "播放"
                playFile(voiceSignature)
            }
        }
    }

    init {
        binding.imgVoiceSignPlay.setOnClickCallback {
            clickPlay = true
            playVoice()
        }
        binding.txtVoiceSignPlay.setOnClickCallback {
            clickPlay = true
            playVoice()
        }

        binding.imgVoiceSignPraise.setOnClickCallback {
            // The like callback runs only when a voice URL exists; otherwise a toast is shown
            // instead.
            if (voiceUrl.isNullOrEmpty()) {
                showToast("请先录制语音签名")
            } else callback?.invoke()
        }

        binding.txtVoiceSignReRecord.setOnClickCallback {
            // Asks for confirmation before opening the recording screen, because re-recording
            // replaces the current signature.
            AlertDialog.Builder(context)
                .setTitle(getString(R.string.voice_signature_alert_title))
                .setMessage(getString(R.string.voice_signature_alert_content))
                .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                    Tracker.onClick(dialog, which)
                }
                .setPositiveButton(getString(R.string.sure)) { dialog, which ->
                    Tracker.onClick(dialog, which)
                    VoiceSignatureActivity.start(context)
                }
                .show()
        }
    }

    private fun playVoice() {
        // With no voice URL, tapping play opens the recording screen instead.
        if (voiceUrl.isNullOrEmpty()) {
            VoiceSignatureActivity.start(context)
        } else {
            if (downloadSuccess) {
                if (mMediaPlayer.isPlaying) {
                    showToast("播放中")
                } else {
                    // Replaying goes back through playFile, which finds the cached file and
                    // prepares it again.
                    if (clickPlay) {
                        playFile(voiceUrl)
                    }
                }
            } else {
                showToast("录音文件正在加载中...")
            }
        }
    }

    fun setPraiseNum(voiceSignatureLikeNum: Int) {
        binding.txtVoiceSignPraiseNum.text = voiceSignatureLikeNum.toString()
    }

    private fun playFile(voiceSignature: String?) {
        log("VoiceSignPlayView playFile voiceSignature $voiceSignature")
        voiceSignature?.let {
            // Takes the text after the last slash as the file name, so "a/b/sig.aac" becomes
            // "sig.aac"; with no slash, lastIndexOf gives -1 and the whole string is used. Clips
            // with the same name share one cached file.
            val localFileName = it.substring(it.lastIndexOf("/") + 1)
            if (!voiceFileDir.exists()) {
                voiceFileDir.mkdirs()
            }
            val localFile = File(voiceFileDir, localFileName)
            // The download runs only on a cache miss; a file that already exists is played
            // straight from disk.
            if (!localFile.exists()) {
                DownloadUtil.download(it, localFile) { status, _, _ ->
                    when (status) {
                        DownloadUtil.Status.DOWNLOAD_SUCCESS -> {
                            log("VoiceSignPlayView playFile DOWNLOAD_SUCCESS ${localFile.absolutePath}")
                            playSound(localFile.absolutePath)
                        }
                        DownloadUtil.Status.DOWNLOAD_FAILED -> {
                            logE("VoiceSignPlayView playFile DOWNLOAD_FAILED")
                            showToast("语音下载失败")
                        }
                        else -> {
                        }
                    }
                }
            } else {
                log("VoiceSignPlayView playFile local exists ${localFile.absolutePath}")
                playSound(localFile.absolutePath)
            }
        }
    }

    private var player: MediaPlayer? = null

    /** Made anew after a detach released the last one. */
    private val mMediaPlayer: MediaPlayer
        get() = player ?: MediaPlayer().also { player = it }

    private fun playSound(path: String) {
        // Player calls and view updates run through runOnUIThread, whatever thread the download
        // callback arrives on.
        runOnUIThread {
            log("VoiceSignPlayView playSound path $path")
            try {
                downloadSuccess = true
                // reset() returns the player to an idle state, whether it was stopped, finished or
                // new, so that setDataSource is accepted.
                mMediaPlayer.reset()
                mMediaPlayer.setDataSource(path)
                mMediaPlayer.prepare()
                // Integer division drops the fraction, so a duration of 4500 ms is shown as "4s".
                binding.txtVoiceSignPlay.text = "${mMediaPlayer.duration / 1000}s"
                mMediaPlayer.setOnPreparedListener {
                    //开始播放声音
                    if (clickPlay) {
                        mMediaPlayer.start()
                        binding.imgVoiceSignPlay.setImageResource(R.mipmap.icon_voice_sign_playing)
                    } else {
                        mMediaPlayer.stop()
                        binding.imgVoiceSignPlay.setImageResource(R.mipmap.icon_voice_sign_pause)
                    }
                }
                mMediaPlayer.setOnCompletionListener {
                    // Once playback finishes, clickPlay and the icon are reset, so the next tap is
                    // handled as a fresh play.
                    if (!mMediaPlayer.isPlaying) {
                        clickPlay = false
                        binding.imgVoiceSignPlay.setImageResource(R.mipmap.icon_voice_sign_pause)
                        mMediaPlayer.stop()
                    }
                }
                log("VoiceSignPlayView playSound played path $path")
            } catch (e: Throwable) {
                e.printStackTrace()
                log("VoiceSignPlayView playSound play Error path $path")
            }
        }
    }

    /**
     * Leaves the player stopped; the next play calls reset and prepare again before starting.
     */
    fun pauseController() {
        binding.imgVoiceSignPlay.setImageResource(R.mipmap.icon_voice_sign_pause)
        mMediaPlayer.stop()
        clickPlay = false
    }

    /**
     * The player is released here and made anew if the view is attached and played again; the
     * callback is dropped so it cannot be invoked later.
     */
    override fun onDetachedFromWindow() {
        player?.stop()
        player?.release()
        player = null
        callback = null
        clickPlay = false
        super.onDetachedFromWindow()
    }
}
