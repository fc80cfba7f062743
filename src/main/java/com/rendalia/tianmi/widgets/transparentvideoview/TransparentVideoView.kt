/*
 * Plays a file path through a MediaPlayer drawn onto this view's SurfaceTexture. play builds a
 * start step; if the surface is not ready, the step waits in pending and runs from
 * onSurfaceTextureAvailable. Each start releases any earlier player first, and a destroyed surface
 * releases the current one, so at most one player lives at a time.
 */
package com.rendalia.tianmi.widgets.transparentvideoview

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

/**
 * Plays a local animation video over the screen behind it (a see-through TextureView). The callback
 * hears when it plays, ends, fails, or is too large for the device.
 */
class TransparentVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TextureView(context, attrs), TextureView.SurfaceTextureListener {

    enum class PlayState { PLAYING, PLAY_COMPLETED, PLAY_ERROR_UNKNOWN, PLAY_ERROR_OVER_SIZED }

    private var player: MediaPlayer? = null
    private var pending: (() -> Unit)? = null

    init {
        // Lets the views behind show through the video's clear pixels.
        isOpaque = false
        surfaceTextureListener = this
    }

    /**
     * Calls made before the surface is ready do not queue: only the last one waits in pending.
     */
    fun play(path: String, loop: Boolean, callback: (PlayState) -> Unit) {
        val start = {
            release()
            try {
                player = MediaPlayer().apply {
                    setDataSource(path)
                    // surfaceTexture is set here, since start only runs once the view is
                    // available.
                    setSurface(Surface(surfaceTexture))
                    isLooping = loop
                    // Returning true marks the error handled, so MediaPlayer does not also call
                    // the completion listener.
                    setOnErrorListener { _, _, _ -> callback(PlayState.PLAY_ERROR_UNKNOWN); true }
                    setOnCompletionListener { callback(PlayState.PLAY_COMPLETED) }
                    setOnPreparedListener {
                        // The size is known only once prepared. A 4096 by 2160 video plays; one
                        // 4100 pixels wide reports PLAY_ERROR_OVER_SIZED and is never started.
                        if (it.videoWidth > MAX_SIZE || it.videoHeight > MAX_SIZE) {
                            callback(PlayState.PLAY_ERROR_OVER_SIZED)
                        } else {
                            it.start()
                            callback(PlayState.PLAYING)
                        }
                    }
                    // The outcome of preparing arrives later through the listeners above.
                    prepareAsync()
                }
            } catch (e: Exception) {
                // A throw inside apply skips the assignment, so player stays null after the
                // earlier release.
                callback(PlayState.PLAY_ERROR_UNKNOWN)
            }
        }
        if (isAvailable) start() else pending = start
    }

    fun release() {
        player?.release()
        player = null
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        pending?.invoke()
        // Cleared so the waiting start runs only once.
        pending = null
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        release()
        // True lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    companion object {
        private const val MAX_SIZE = 4096
    }
}
