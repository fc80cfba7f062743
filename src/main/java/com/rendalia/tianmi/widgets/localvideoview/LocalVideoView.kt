/*
 * Plays a video file muted and looping through one MediaPlayer onto this TextureView's surface.
 * The surface exists only after the texture becomes available, so playLocalPath always records the
 * path, and the surface callback replays it once the Surface has been created. playRemoteUrl
 * downloads through LocalVideoHelper on the IO thread, then plays the local result on the main
 * thread, with the subscription bound to this view. currentIndex is the resume position shared by
 * videoPause and the prepared callback.
 */
package com.rendalia.tianmi.widgets.localvideoview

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

/*
* 本地视频播放器
* */
class LocalVideoView(context: Context, attrs: AttributeSet?) : TextureView(context, attrs) {


    /**
     * One player is reused for every path; each playLocalPath call resets it first.
     */
    private val mediaPlayer by lazy { MediaPlayer() }
    private var localSurface : Surface ?= null
    private var currentIndex = 0
    private var playingLocalPath : String ?= null

    private val surfaceTextureCallback = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            log("LocalVideoView onSurfaceTextureAvailable $surface width $width height $height")
            localSurface = Surface(surface)
            // Starts a path that was requested before the surface existed.
            playingLocalPath?.let { playLocalPath(it) }
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        }

        // Returning false tells TextureView not to release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            return false
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        }

    }

    init {
        surfaceTextureListener = surfaceTextureCallback
        log("LocalVideoView init")
    }

    /**
     * Acts as a toggle: if the video is playing, it saves the position and pauses; otherwise it
     * seeks to the saved position and starts.
     */
    fun videoPause() {
        if (mediaPlayer.isPlaying) {
            currentIndex = mediaPlayer.currentPosition
            mediaPlayer.pause()
        } else {
            mediaPlayer.seekTo(currentIndex)
            mediaPlayer.start()
        }
    }

    /**
     * This seek does not update currentIndex, so a later toggle resumes from the last paused
     * position.
     */
    fun updatePlay(position: Int) {
        mediaPlayer.seekTo(position)
        mediaPlayer.start()
    }

    fun release() {
        log("LocalVideoView release")
        mediaPlayer.pause()
        mediaPlayer.release()
    }

    fun playRemoteUrl(url: String?) {
        if (url == null) return
        log("LocalVideoView playRemoteUrl $url")
        LocalVideoHelper.download(url).subscribeOnIO().observeOnMain().doOnNext {
            playLocalPath(it)
        }.subscribe().bindLifecycle(this)
    }

    fun getVideoDuration() : Int {
        return mediaPlayer.duration
    }

    fun playLocalPath(filePath : String?){
        log("LocalVideoView playLocalPath [$localSurface] $filePath")
        // The path is saved before the surface check, so a call made too early is replayed by
        // onSurfaceTextureAvailable.
        playingLocalPath = filePath
        if (localSurface != null) {
            if (filePath.isNullOrEmpty()) return
            try {
                // reset returns the player to idle, which is required before a new data source can
                // be set.
                mediaPlayer.reset()
                mediaPlayer.setDataSource(filePath)
                mediaPlayer.setSurface(localSurface)
                mediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener)
                mediaPlayer.setOnCompletionListener(onCompletionListener)
                mediaPlayer.setOnErrorListener(onErrorListener)
                mediaPlayer.setOnPreparedListener(onPreparedListener)
                mediaPlayer.setScreenOnWhilePlaying(true)
                mediaPlayer.isLooping = true
                // Playback begins in onPreparedListener once async preparation finishes.
                mediaPlayer.prepareAsync()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Starts muted at currentIndex, which begins at 0 and is not reset when a new path is loaded.
     */
    private val onPreparedListener = MediaPlayer.OnPreparedListener {
        mediaPlayer.setVolume(0F, 0F)
        mediaPlayer.seekTo(currentIndex)
        mediaPlayer.start()
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not call the completion
     * listener for it.
     */
    private val onErrorListener = MediaPlayer.OnErrorListener { _, _, _ ->
        true
    }

    private val onCompletionListener = MediaPlayer.OnCompletionListener {
    }

    private val onBufferingUpdateListener = MediaPlayer.OnBufferingUpdateListener { _, _ ->
    }

}
