/*
 * Wraps a PLVideoTextureView behind IMediaPlayer, and setContainerView must be called first. It
 * creates the view, places it in the container and starts a looper thread whose handler runs
 * pause, resume, stop and release as messages. The play method configures and starts the view
 * directly on the calling thread. A status value guarded by lock is shared by callers and that
 * thread, and once it is -1 after release, play and the queued commands do nothing. Player info,
 * completion and error events are forwarded to the status listener.
 */
package com.rendalia.tianmi.widgets.videoview

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.tryCatchInvoke
import com.rendalia.tianmi.tools.resdownload.AsyncResHelper
import com.rendalia.tianmi.tools.resdownload.entry.ResType
import com.pili.pldroid.player.AVOptions
import com.pili.pldroid.player.widget.PLVideoTextureView
import java.util.concurrent.CountDownLatch

class PLMediaPlayer : IMediaPlayer {
    var plVideoView: PLVideoTextureView? = null
    private val lock = Any()
    private var onPlayStatusChangedListener: (IMediaPlayer.PlayStatus) -> Unit = {}
    private var containerView: FrameLayout? = null
    /**
     * Starts at 0, becomes 1 once a container is attached and -1 after release; it is read and
     * written under lock because both callers and the looper thread use it.
     */
    private var status = 0 // 1: container attached  -1: released
    private var looping = false
    private var volume = 0f
    private var handler: Handler? = null

    override fun setContainerView(container: FrameLayout) {
        if (plVideoView == null) {
            plVideoView = PLVideoTextureView(container.context)
        }
        // The view is removed from any earlier parent, because addView fails on a child that
        // already has one, and the container is cleared so it holds only the player.
        plVideoView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            container.removeAllViews()
            container.addView(it, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            })
        }
        this.containerView = container
        synchronized(lock) { status = 1 }
        // Player commands are processed on a dedicated looper thread
        if (handler != null) return
        // The caller blocks on this latch until the thread has built its handler, so handler is
        // set when this method returns; a later call returns early and reuses the same thread.
        val handlerReady = CountDownLatch(1)
        Thread {
            Looper.prepare()
            handler = Handler(Looper.myLooper()!!, Handler.Callback {
                val status = synchronized(lock) { status }
                // Messages that arrive after release are consumed and ignored.
                if (status == -1) return@Callback true
                when (it.what) {
                    MSG_WHAT_PAUSE -> {
                        if (isPlaying() && status != -1) tryCatchInvoke { plVideoView?.pause() }
                    }
                    MSG_WHAT_RESUME -> {
                        if (!isPlaying() && status != -1) tryCatchInvoke { plVideoView?.start() }
                    }
                    MSG_WHAT_STOP -> {
                        if (isPlaying() && status != -1) tryCatchInvoke { plVideoView?.stopPlayback() }
                    }
                    // Marks the player released, drops the view and the container, clears the
                    // container's views on the UI thread and quits the looper, which lets the
                    // thread end.
                    MSG_WHAT_RELEASE -> {
                        synchronized(lock) { this@PLMediaPlayer.status = -1 }
                        plVideoView?.stopPlayback()
                        plVideoView = null
                        val container = containerView
                        containerView = null
                        runOnUIThread { container?.removeAllViews() }
                        Looper.myLooper()?.quit()
                    }
                    else -> {
                    }
                }
                true
            })
            handlerReady.countDown()
            Looper.loop()
            Log.d("PLMediaPlayer", "threadExit.....")
        }.start()
        handlerReady.await()
    }

    override fun play(url: String) {
        if (synchronized(lock) { status } < 0) return
        plVideoView?.let {
            synchronized(lock) {
                it.setAVOptions(AVOptions().apply {
                    setInteger("mediacodec", 1)
                    setInteger("live-streaming", 1)
                    setInteger("fast-open", 1)
                    setInteger("log-level", 5)
                    setInteger("cache-buffer-duration", 200)
                    setInteger("max-cache-buffer-duration", 40000)
                    setInteger("prefer-format", 2)
                    setInteger("open-retry-times", 10)
                    setInteger("timeout", 1000)
                })
                // Looping and volume stored earlier by the setters are applied here, so values set
                // before play take effect.
                it.setLooping(looping)
                it.setVolume(volume, volume)
                it.setDisplayOrientation(0)
                it.setOnInfoListener { what, extra ->
                    when (what) {
                        // video rendering started
                        3 -> {
                            it.setDisplayAspectRatio(2)
                            onPlayStatusChangedListener(IMediaPlayer.PlayStatus.ON_RENDERING_START)
                        }
                        // video rotation changed
                        10001 -> it.setDisplayOrientation(360 - extra)
                        else -> {
                        }
                    }
                }
                it.setOnCompletionListener { onPlayStatusChangedListener(IMediaPlayer.PlayStatus.ON_COMPLETION) }
                it.setOnErrorListener { _ ->
                    onPlayStatusChangedListener(IMediaPlayer.PlayStatus.ON_ERROR)
                    // Returning true marks the error as handled.
                    true
                }
                it.setVideoPath(url)
                it.start()
            }
        }
    }

    /**
     * Each command first drops the pending ones, so only the latest queued command runs; a pause
     * quickly followed by resume sends only the resume.
     */
    override fun stop() {
        removeAllMessages()
        handler?.sendEmptyMessage(MSG_WHAT_STOP)
    }

    override fun resume() {
        removeAllMessages()
        handler?.sendEmptyMessage(MSG_WHAT_RESUME)
    }

    override fun pause() {
        removeAllMessages()
        handler?.sendEmptyMessage(MSG_WHAT_PAUSE)
    }

    override fun release() {
        // The listener is cleared first so no status events reach the caller after release. The
        // handler is nulled, so later commands are dropped, while the already queued release
        // message still runs.
        onPlayStatusChangedListener = {}
        removeAllMessages()
        handler?.sendEmptyMessage(MSG_WHAT_RELEASE)
        handler = null
    }

    override fun setLooping(looping: Boolean) {
        this.looping = looping
        plVideoView?.setLooping(looping)
    }

    override fun setMute(mute: Boolean) {
        // The volume is only ever 0 or 1, and it starts at 0, so playback is silent until
        // setMute(false) is called.
        volume = if (mute) 0f else 1f
        plVideoView?.setVolume(volume, volume)
    }

    override fun isPlaying(): Boolean {
        return plVideoView?.isPlaying ?: false
    }

    override fun setOnPlayStatusChangedListener(listener: (IMediaPlayer.PlayStatus) -> Unit) {
        onPlayStatusChangedListener = listener
    }

    /**
     * The release message is never removed here, so a queued release cannot be cancelled by a
     * later command.
     */
    private fun removeAllMessages() {
        handler?.run {
            removeMessages(MSG_WHAT_STOP)
            removeMessages(MSG_WHAT_RESUME)
            removeMessages(MSG_WHAT_PAUSE)
        }
    }

    companion object {
        private const val MSG_WHAT_PAUSE = 200
        private const val MSG_WHAT_RESUME = 201
        private const val MSG_WHAT_STOP = 202
        private const val MSG_WHAT_RELEASE = 203

        /**
         * Only a true result is cached; while the libraries are not prepared, each call asks
         * AsyncResHelper again.
         */
        private var ready = false
        fun isReady(): Boolean {
            if (ready) return true
            else ready = AsyncResHelper.isPrepared(ResType.PL_LIBS)
            return ready
        }
    }
}
