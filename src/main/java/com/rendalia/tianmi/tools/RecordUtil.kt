/*
 * Holds at most one recording at a time. startRecord silently stops any previous recording, starts
 * a MediaRecorder and posts a timeout on the main looper that ends it with the callback.
 * stopRecord cancels that timeout, releases the recorder and hands the callback the file path and
 * the elapsed time.
 */
package com.rendalia.tianmi.tools

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.rendalia.tianmi.tools.others.getAppContext
import java.io.File

/**
 * Records one voice clip (AAC in an .m4a file) from the microphone for at most maxDuration ms. The
 * callback gets the file's path and its length in ms when recording ends, or a null path when it
 * failed; stopRecord(false) ends it without calling back.
 */
object RecordUtil {
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L
    private var callback: ((String?, Long) -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { stopRecord(true) }

    fun startRecord(maxDuration: Long, callback: (String?, Long) -> Unit) {
        // A recording still running is ended without its callback, so only the newest caller is
        // answered.
        stopRecord(false)
        val out = File(getAppContext().cacheDir, "record_${System.currentTimeMillis()}.m4a")
        // Kept in a local until it has started, so a failed prepare() or start() still releases it.
        var rec: MediaRecorder? = null
        try {
            rec = MediaRecorder()
            rec.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(out.absolutePath)
                prepare()
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            rec?.release()
            // On a failed start the callback runs at once, and no state is kept.
            callback(null, 0L)
            return
        }
        recorder = rec
        file = out
        // elapsedRealtime keeps counting through sleep and changes to the wall clock.
        startTime = SystemClock.elapsedRealtime()
        this.callback = callback
        handler.postDelayed(timeout, maxDuration)
    }

    fun stopRecord(callback: Boolean = true) {
        handler.removeCallbacks(timeout)
        // With no recorder running, only the timeout is cleared.
        val current = recorder ?: return
        recorder = null
        val duration = SystemClock.elapsedRealtime() - startTime
        val ok = try {
            // stop throws when nothing was recorded yet. The path then becomes null, though the
            // duration is still passed.
            current.stop()
            true
        } catch (e: Exception) {
            false
        }
        current.release()
        val listener = this.callback
        // Cleared before the call, so a callback that starts a new recording keeps its own
        // listener.
        this.callback = null
        if (callback) listener?.invoke(if (ok) file?.absolutePath else null, duration)
    }
}
