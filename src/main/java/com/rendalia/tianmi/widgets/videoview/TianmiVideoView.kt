/*
 * Builds its engine on the first play and keeps it until release. The choice between PLMediaPlayer
 * and SystemMediaPlayer is made at that moment, and the engine draws into this layout with looping
 * on.
 */
package com.rendalia.tianmi.widgets.videoview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The app's video view: plays a url in a loop with the PL engine once its libraries are in place,
 * else with the system player.
 */
class TianmiVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var player: IMediaPlayer? = null

    private fun player(): IMediaPlayer = player ?: (if (PLMediaPlayer.isReady()) PLMediaPlayer() else SystemMediaPlayer()).also {
        it.setContainerView(this)
        it.setLooping(true)
        player = it
    }

    fun play(url: String) = player().play(url)

    /**
     * Before the first play there is no engine, so pause, resume and isPlaying do nothing or
     * answer false.
     */
    fun pause() {
        player?.pause()
    }

    fun resume() {
        player?.resume()
    }

    fun isPlaying(): Boolean = player?.isPlaying() ?: false

    fun release() {
        player?.release()
        player = null
        // Removes the engine's views, so a later play builds a fresh engine in an empty layout and
        // checks PLMediaPlayer.isReady() again.
        removeAllViews()
    }
}
