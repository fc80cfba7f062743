/*
 * TianmiVideoView drives this contract. It gives an engine its container and looping before the
 * first play, then uses pause, resume, isPlaying and release, while status changes come back
 * through the single listener.
 */
package com.rendalia.tianmi.widgets.videoview

import android.widget.FrameLayout

/** A video player that draws into a container view; PLMediaPlayer and SystemMediaPlayer are its two engines. */
interface IMediaPlayer {

    enum class PlayStatus { ON_RENDERING_START, ON_COMPLETION, ON_ERROR }

    fun setContainerView(container: FrameLayout)
    fun play(url: String)
    fun stop()
    fun resume()
    fun pause()
    fun release()
    fun setLooping(looping: Boolean)
    fun setMute(mute: Boolean)
    fun isPlaying(): Boolean
    fun setOnPlayStatusChangedListener(listener: (PlayStatus) -> Unit)
}
