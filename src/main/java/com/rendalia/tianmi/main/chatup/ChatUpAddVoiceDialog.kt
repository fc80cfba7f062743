/*
 * Shows a bottom-anchored dialog that records a voice clip through RecordUtil, plays it back with
 * MediaPlayer and, on submit, publishes the file path and length in seconds to
 * AddChatupActivity.auxiliaryBeanLiveData. One status button drives everything from the shared
 * fields: with no recorded file it starts recording, while recording it stops, and once a file
 * exists it toggles playback. A CountDownTimer runs beside each recording only to update the
 * progress ring and the elapsed-time label. Cancel, submit and re-record all stop the recorder and
 * player before the UI state changes.
 */
package com.rendalia.tianmi.main.chatup

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.AuxiliaryBean
import com.rendalia.tianmi.databinding.ChatupAddVoiceDialogBinding
import com.rendalia.tianmi.tools.RecordUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatUpAddVoiceDialog(context: Context) : AppCompatDialog(context, 0) {

    private val binding: ChatupAddVoiceDialogBinding =
        ChatupAddVoiceDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * True from startRecord until RecordUtil's completion callback runs; the status button uses it
     * to decide between stopping and starting or playing.
     */
    private var recording: Boolean = false
    private var recordFilePath: String? = null
    private var mediaPlayer: MediaPlayer? = null
    private val durationFormat by lazy { SimpleDateFormat("mm:ss", Locale.getDefault()) }
    private var countDownTimer: CountDownTimer? = null
    /**
     * Whole seconds, truncated from the milliseconds RecordUtil reports.
     */
    private var recordDuration: Long = 0L

    init {
        setWindowAttributes()
        setContentView(binding.root)
        setCancelable(true)
        // Cancelling by back press or outside touch still stops recording and playback, so neither
        // runs after the dialog is gone.
        setOnCancelListener { release() }
        binding.recordStatusButton.setOnClickCallback {
            onRecordStatusButtonClicked()
        }
        binding.reRecordButton.setOnClickCallback {
            // Asks for confirmation before discarding the current clip; only the positive button
            // resets the state.
            AlertDialog.Builder(it.context)
                .setTitle(Util.getString(R.string.chatup_record_hint))
                .setPositiveButton(Util.getString(R.string.interrupt)) { _: DialogInterface, _: Int ->
                    resetRecordStatus()
                }
                .setNegativeButton(Util.getString(R.string.cancel)) { _, _ -> }
                .create()
                .show()
        }
        binding.subButton.setOnClickCallback {
            // Stops recording without a callback and stops playback before the result is published
            // and the dialog closes.
            release()
            // Nothing is published when no clip exists; in that case submit only closes the
            // dialog.
            recordFilePath?.let {
                val auxiliaryBean =
                    AuxiliaryBean(it, recordDuration)
                AddChatupActivity.auxiliaryBeanLiveData.value = auxiliaryBean
            }
            dismiss()
        }
    }

    private fun setWindowAttributes() {
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setPadding(0, 0, 0, 0)
            it.attributes = it.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
            it.setDimAmount(0.5f)
        }
    }

    /**
     * While a player exists but has not started yet (still preparing), a click does nothing,
     * because neither playback branch matches.
     */
    private fun onRecordStatusButtonClicked() {
        if (!recording) {
            recordFilePath?.run {
                if (mediaPlayer == null) {
                    playVoice()
                } else if (mediaPlayer?.isPlaying == true) {
                    stopPlayVoice()
                }
            } ?: startRecord()
        } else {
            stopRecord()
        }
    }

    /**
     * Returns the dialog to its first state: mic icon, empty progress, hint text and hidden
     * re-record and submit buttons, so the next click records again.
     */
    private fun resetRecordStatus() {
        stopRecord(false)
        stopPlayVoice()
        recordFilePath = null
        recordDuration = 0L
        binding.reRecordButton.visibility = View.GONE
        binding.subButton.visibility = View.GONE
        binding.recordProgress.setProgress(0f)
        binding.recordStatusIcon.setImageResource(R.mipmap.icon_mic)
        binding.duration.setText(R.string.record_chatup_hint)
    }

    private fun stopPlayVoice() {
        // The play icon is restored only if a player existed; the field is cleared in every case,
        // so the next click creates a new player.
        mediaPlayer?.let {
            binding.recordStatusIcon.setImageResource(R.mipmap.icon_play)
            it.stop()
            it.reset()
            it.release()
        }
        mediaPlayer = null
    }

    private fun playVoice() {
        recordFilePath?.let {
            binding.recordStatusIcon.setImageResource(R.mipmap.icon_pause)
            // prepareAsync keeps preparation off the UI thread, and playback starts only in
            // onPrepared. Error and completion both tear the player down through stopPlayVoice.
            // Returning true from the error listener marks the error as handled, so the completion
            // listener is not called as well.
            mediaPlayer = MediaPlayer().apply {
                setDataSource(it)
                setOnErrorListener { mp, what, extra ->
                    stopPlayVoice(); true
                }
                setOnCompletionListener {
                    stopPlayVoice()
                }
                setOnPreparedListener {
                    it.start()
                }
                prepareAsync()
            }
        }
    }

    private fun startRecord() {
        // Clears any earlier recorder session and timer without running their callback before the
        // new recording begins.
        stopRecord(false)
        recording = true
        // The callback ends the recording state. A null path means failure and restores the mic
        // icon. Otherwise the milliseconds are truncated to seconds: 4900 ms gives 4, which is
        // below the 5-second minimum and resets everything with a hint, while 12 300 ms gives 12
        // and shows the replay, re-record and submit controls.
        RecordUtil.startRecord(60_000L) { path: String?, duration: Long ->
            recording = false
            recordFilePath = path
            if (path == null) {
                binding.recordStatusIcon.setImageResource(R.mipmap.icon_mic)
                Util.showToast("录制失败~")
            } else {
                recordDuration = duration / 1000
                if (recordDuration < 5) {
                    Util.showToast(R.string.voice_chatup_length_hint)
                    resetRecordStatus()
                } else {
                    binding.recordStatusIcon.setImageResource(R.mipmap.icon_play)
                    binding.reRecordButton.visibility = View.VISIBLE
                    binding.subButton.visibility = View.VISIBLE
                }
            }
        }
        binding.recordStatusIcon.setImageResource(R.mipmap.icon_pause)
        countDownTimer = object : CountDownTimer(60_000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining time to whole seconds and turns it into elapsed seconds.
                // For example, 57 400 ms left gives 57.4 + 0.5 = 57.9, which truncates to 57, so
                // values is 3, the progress is 3/60 = 0.05 and the label reads 00:03.
                val values = (60 - (millisUntilFinished / 1000f + 0.5f).toLong())
                Log.d(
                    "AddChatupActivity",
                    "millisUntilFinished:$millisUntilFinished, values:$values"
                )
                binding.recordProgress.setProgress(values / 60f)
                binding.duration.text = durationFormat.format(Date(values * 1000))
            }

            // The timer only feeds the display, so its end triggers nothing.
            override fun onFinish() {
            }

        }
        countDownTimer?.start()
    }

    /**
     * The flag is passed through to RecordUtil.stopRecord. A user stop from the status button uses
     * the default true, while reset, release and a new start pass false.
     */
    private fun stopRecord(callback: Boolean = true) {
        RecordUtil.stopRecord(callback)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun release() {
        stopRecord(false)
        stopPlayVoice()
    }
}
