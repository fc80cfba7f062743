/*
 * Opens a screen showing the activity_video_play_demo layout, with start passing the video path as
 * the VIDEO_URL extra.
 */
package com.rendalia.tianmi.main.home.feeds.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity

class VideoPlayFunctionActivity : PureBaseActivity() {

    /**
     * Read lazily on first access, so the extra is not read until this property is used, and it is
     * null when absent.
     */
    private val source1: String? by lazy {
        intent.getStringExtra(VIDEO_URL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_video_play_demo)

    }

    companion object {

        const val VIDEO_URL = "video_url"

        fun start(context: Context, videoPath: String) {
            context.startActivity(Intent(context, VideoPlayFunctionActivity::class.java).apply {
                putExtra(VIDEO_URL, videoPath)
            })
        }

    }

}
