/*
 * Wraps an Android MediaPlayer that plays a local path, a file URL or a remote URL that is
 * downloaded into the external cache first. The video is drawn into a TextureView placed inside a
 * caller-supplied container. Playback can start in two orders: if the surface already exists when
 * the data source is set, preparation starts at once; otherwise downloadSuccess holds the start
 * until the surface becomes available. When the player is prepared, it applies the stored looping
 * and volume settings. A fit-inside matrix is recomputed whenever the video size or the surface
 * size changes.
 */
package com.rendalia.tianmi.widgets.videoview

import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.tools.DownloadUtil
import com.rendalia.tianmi.tools.others.tryCatchInvoke
import java.io.File

class SystemMediaPlayer : IMediaPlayer {
    /**
     * Stays 0 until the lazy mediaPlayer is first touched, which sets it to 1; that is why stop,
     * pause and resume do nothing before the first data source is set.
     */
    private var status: Int = 0 //-1:out,0:ready,1:playing

    private var surface: Surface? = null
    private var textureView: TextureView? = null
    private var containerView: FrameLayout? = null
    private var surfaceWidth = 0
    private var surfaceHeight = 0
    private var videoWidth = 0
    private var videoHeight = 0

    private var looping: Boolean = false //是否循环播放
    /**
     * Starts at 0, so playback is silent until setMute(false) is called.
     */
    private var volume: Float = 0f //播放音量{0-1f}
    private var onPlayStatusChangedListener: (IMediaPlayer.PlayStatus) -> Unit = {}

    private var url: String? = null

    /**
     * Marks a data source that is set but not yet prepared because no surface existed yet.
     */
    private var downloadSuccess: Boolean = false

    private fun getTempDir(): File {
        return App.instance.externalCacheDir!!
    }

    @Suppress("DEPRECATION")
    override fun setContainerView(container: FrameLayout) {
        // The same TextureView is reused across containers, so it is detached from any previous
        // parent before it is added.
        val tv = textureView ?: TextureView(container.context).also {
            it.background = null
        }
        (tv.parent as? ViewGroup)?.removeView(tv)
        container.removeAllViews()
        container.addView(tv, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // The surface size is cleared so setTransform skips until the new texture reports its
        // size.
        surface = null
        surfaceWidth = 0
        surfaceHeight = 0
        tv.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture,
                                                   width: Int, height: Int) {
                this@SystemMediaPlayer.surface = Surface(surface)
                // The surface is attached right away only if the player already exists, so this
                // check never creates it.
                if (status > 0) {
                    tryCatchInvoke {
                        mediaPlayer.setSurface(this@SystemMediaPlayer.surface)
                    }
                }
                surfaceWidth = width
                surfaceHeight = height

                // Finishes a start that innerPlay deferred; the flag is cleared so the player is
                // prepared only once.
                if (downloadSuccess) {
                    tryCatchInvoke {
                        mediaPlayer.prepareAsync()
                    }
                    downloadSuccess = false
                }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                surfaceWidth = width
                surfaceHeight = height
                setTransform()
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                tryCatchInvoke {
                    mediaPlayer.setSurface(null)
                }
                tryCatchInvoke {
                    this@SystemMediaPlayer.surface?.release()
                }
                this@SystemMediaPlayer.surface = null
                surfaceWidth = 0
                surfaceHeight = 0
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
        containerView = container
        textureView = tv
    }

    override fun play(url: String) {
        // After release, status is -1 and no further playback is accepted.
        if (status < 0) {
            return
        }
        stop()
        this.url = url
        // Drops any deferred start from the previous URL.
        downloadSuccess = false
        downloadOrPlay(url)
    }

    override fun stop() {
        if (status <= 0) {
            return
        }
        try {
            mediaPlayer.stop()
        } catch (i: Throwable) {
        }
        try {
            mediaPlayer.reset()
        } catch (i: Throwable) {
        }
    }

    override fun resume() {
        if (status <= 0){
            return
        }
        try {
            mediaPlayer.start()
        } catch (i: Throwable) {
        }
    }

    override fun pause() {
        if (status <= 0) {
            return
        }
        try {
            mediaPlayer.pause()
        } catch (i: Throwable) {
        }
    }

    /**
     * If no player was ever created, this only blocks later calls and never instantiates the
     * MediaPlayer.
     */
    override fun release() {
        if (status <= 0) {
            status = -1
            return
        }
        stop()
        status = -1
        try {
            mediaPlayer.release()
        } catch (i: Throwable) {
        }
        containerView?.removeAllViews()
    }

    override fun setLooping(looping: Boolean) {
        this.looping = looping
        if (status <= 0) {
            return
        }
        // While status is 0, the value is only stored; the prepared listener applies it later.
        mediaPlayer.isLooping = looping
    }

    override fun setMute(mute: Boolean) {
        volume = if (mute) 0f else 1f
        if (status <= 0) {
            return
        }
        mediaPlayer.setVolume(volume, volume)
    }

    override fun isPlaying(): Boolean {
        return try {
            // Reading the lazy player here creates it on the first call, which sets status to 1.
            mediaPlayer.isPlaying
        } catch (i: Throwable) {
            false
        }
    }

    override fun setOnPlayStatusChangedListener(listener: (IMediaPlayer.PlayStatus) -> Unit) {
        onPlayStatusChangedListener = listener
    }

    private fun setTransform() {
        if (videoWidth <= 0 || videoHeight <= 0 || surfaceWidth <= 0 || surfaceHeight <= 0) {
            return
        }
        val textureView = this.textureView ?: return
        val gap = 0.005f
        // Each factor is the scale that makes one video axis fill the surface, plus 0.005. The
        // first preScale undoes TextureView's stretch-to-fill, and the smaller factor fits the
        // video inside. For example, with a 1080x1920 surface and a 1920x1080 video, fitWidth is
        // 0.5675 and fitHeight is 1.7828. The else branch then draws the video about 613 px tall,
        // shifted down by about 654 px to centre it.
        val fitWidthDegree = surfaceWidth.toFloat() / videoWidth + gap
        val fitHeightDegree = surfaceHeight.toFloat() / videoHeight + gap
        val matrix = Matrix()
        matrix.preScale(videoWidth.toFloat() / surfaceWidth,
                videoHeight.toFloat() / surfaceHeight)
        if (fitWidthDegree >= fitHeightDegree) {
            matrix.preScale(fitHeightDegree, fitHeightDegree)
            matrix.postTranslate((surfaceWidth - videoWidth * fitHeightDegree) / 2, 0f)
        } else {
            matrix.preScale(fitWidthDegree, fitWidthDegree)
            matrix.postTranslate(0f, (surfaceHeight - videoHeight * fitWidthDegree) / 2)
        }
        textureView.setTransform(matrix)
        textureView.postInvalidate()
    }

    private fun innerPlay(url: String, file: String) {
        // Resets an existing player to the idle state so setDataSource is legal; on the first
        // call, setDataSource creates the player.
        stop()
        mediaPlayer.setDataSource(file)
        this.url = url
        if (surface != null) {
            mediaPlayer.prepareAsync()
        } else {
            downloadSuccess = true
        }
    }

    private fun downloadOrPlay(url: String) {
        if (url.startsWith("/")) {
            innerPlay(url, url)
            return
        } else if (url.startsWith("file://", ignoreCase = true)) {
            val path = url.substring(7)
            innerPlay(url, path)
            return
        }
        // Cached downloads are keyed by the last URL segment, so a URL whose file is already
        // cached plays without a new download.
        val localFile = File(getTempDir(), getFileName(url))
        if (localFile.exists()) {
            innerPlay(url, localFile.absolutePath)
            return
        }
        DownloadUtil.download(url, localFile) { s, c, t ->
            if (s == DownloadUtil.Status.DOWNLOAD_SUCCESS) {
                // The result is handed back to the view's thread and ignored if the player was
                // released or a different URL was requested in the meantime.
                textureView?.post {
                    if (this.status < 0 || url != this.url) {
                        return@post
                    }
                    innerPlay(url, localFile.absolutePath)
                }
            }
        }
    }

    private fun getFileName(url: String): String {
        val name = url.substring(url.lastIndexOf("/") + 1)
        // A URL ending in "/" has an empty last segment, so its hash code names the file instead.
        return if (name.isNotEmpty()) name else "voice_${url.hashCode()}"
    }

    @Suppress("DEPRECATION")
    private val mediaPlayer: MediaPlayer by lazy {
        status = 1
        MediaPlayer().apply {
            setOnErrorListener { mp, what, extra ->
                onPlayStatusChangedListener(IMediaPlayer.PlayStatus.ON_ERROR)
                // Returning true marks the error as handled, so the completion listener is not
                // also called.
                true
            }
            setOnPreparedListener {
                if (!mediaPlayer.isPlaying){
                    // Settings made before the player was prepared are applied here, along with
                    // the current surface, which may be null.
                    mediaPlayer.setSurface(surface)
                    mediaPlayer.isLooping = looping
                    mediaPlayer.setVolume(volume, volume)
                    mediaPlayer.start()
                }
            }
            setOnInfoListener { mp, what, extra ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    onPlayStatusChangedListener(IMediaPlayer.PlayStatus.ON_RENDERING_START)
                }
                false
            }
            setOnVideoSizeChangedListener { mp, width, height ->
                if (this@SystemMediaPlayer.videoWidth != width || this@SystemMediaPlayer.videoHeight != height) {
                    this@SystemMediaPlayer.videoWidth = width
                    this@SystemMediaPlayer.videoHeight = height
                }
                // Runs on every size report, even an unchanged one, and applies the transform once
                // both the video and surface sizes are known.
                setTransform()
            }
            setOnCompletionListener {
                onPlayStatusChangedListener(IMediaPlayer.PlayStatus.ON_COMPLETION)
            }
        }
    }
}
