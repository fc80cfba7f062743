/*
 * Full-screen playback. to() puts the url in the extras and starts this screen; onCreate fills a
 * black FrameLayout with one TianmiVideoView and plays that url; onDestroy releases the player. A
 * tap on the background or on the video ends the screen.
 */
package com.rendalia.tianmi.widgets.pub

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.rendalia.tianmi.widgets.videoview.TianmiVideoView

/** Plays a video over the whole screen; a tap closes it. */
class VideoViewerActivity : Activity() {

    /**
     * Lazy, but first touched in onCreate, so it already exists when onDestroy releases it.
     */
    private val videoView by lazy { TianmiVideoView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.BLACK)
        root.addView(videoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        root.setOnClickListener { finish() }
        videoView.setOnClickListener { finish() }
        setContentView(root)
        // Without a url extra nothing plays, and the screen stays black until tapped.
        intent.getStringExtra("url")?.let { videoView.play(it) }
    }

    override fun onDestroy() {
        videoView.release()
        super.onDestroy()
    }

    companion object {
        fun to(activity: Activity, view: View, url: String, thumbUrl: String?, width: Int, height: Int) {
            activity.startActivity(
                Intent(activity, VideoViewerActivity::class.java)
                    .putExtra("url", url)
                    .putExtra("thumbUrl", thumbUrl)
                    .putExtra("width", width)
                    .putExtra("height", height)
            )
        }
    }
}
