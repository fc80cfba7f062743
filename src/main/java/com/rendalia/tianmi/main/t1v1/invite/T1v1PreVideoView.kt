/*
 * Plays a video file in a loop on a TextureView, and first downloads the file when given a remote
 * URL. A path that arrives before the texture exists is stored and then played from the
 * surface-available callback. Once a surface exists, each new path resets the single lazily
 * created MediaPlayer and prepares it asynchronously, and the prepared listener starts playback.
 * release pauses and releases that player.
 */
package com.rendalia.tianmi.main.t1v1.invite

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.widgets.localvideoview.LocalVideoHelper

class T1v1PreVideoView(context: Context, attrs: AttributeSet?) : TextureView(context, attrs) {

    private val mediaPlayer by lazy { MediaPlayer() }
    private var localSurface: Surface? = null
    private var playingLocalPath: String? = null

    private val surfaceTextureCallback = object : SurfaceTextureListener {
        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

        }

        // Returning false means the view does not release the SurfaceTexture itself; that is left
        // to the caller.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            return false
        }

        @SuppressLint("Recycle")
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            // A TextureView surface only exists after this callback, so playLocalPath before it
            // only records the path; the saved path is replayed here.
            localSurface = Surface(surface)
            // Resume the last path once a surface exists
            playingLocalPath?.let(::playLocalPath)
        }
    }

    init {
        surfaceTextureListener = surfaceTextureCallback
    }

    fun release() {
        log("LocalVideoView release")
        mediaPlayer.pause()
        mediaPlayer.release()
    }

    fun playRemoteUrl(url: String?) {
        url ?: return
        log("LocalVideoView playRemoteUrl $url")
        // The download runs on the IO scheduler and the local path it yields is played on the main
        // thread. The subscription is tied to this view through bindLifecycle.
        LocalVideoHelper.download(url).subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    playLocalPath(it)
                }.subscribe()
                .bindLifecycle(this)
    }

    fun playLocalPath(filePath: String?) {
        log("LocalVideoView playLocalPath [$localSurface] $filePath")
        if (filePath.isNullOrEmpty())
            return
        playingLocalPath = filePath
        // Without a surface the path is kept, and the surface callback plays it once the texture
        // is available.
        localSurface ?: return
        try {
            // reset puts the player back in its idle state, so a new data source can be set even
            // while another file is playing.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(filePath)
            mediaPlayer.setSurface(localSurface)
            mediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener)
            mediaPlayer.setOnCompletionListener(onCompletionListener)
            mediaPlayer.setOnErrorListener(onErrorListener)
            mediaPlayer.setOnPreparedListener(onPreparedListener)
            mediaPlayer.setScreenOnWhilePlaying(true)
            mediaPlayer.isLooping = true
            // Preparation is asynchronous, so playback starts only later, in onPreparedListener.
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private val onPreparedListener = MediaPlayer.OnPreparedListener {
        mediaPlayer.start()
    }

    /**
     * Returning true marks the error as handled, so the completion listener is not called for it.
     */
    private val onErrorListener = MediaPlayer.OnErrorListener { _, _, _ -> true }
    private val onCompletionListener = MediaPlayer.OnCompletionListener { }
    private val onBufferingUpdateListener = MediaPlayer.OnBufferingUpdateListener { _, _ -> }
}
