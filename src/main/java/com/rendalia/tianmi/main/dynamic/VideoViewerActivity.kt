/*
 * Shows a local video at the size stored in its metadata, plays it, and lets the user pick it for
 * a post. onCreate inflates the layout and calls initView, which first calls layoutVideoView to
 * read width, height, rotation and duration, size video_view and start playback, and then wires
 * the taps. Save writes a DynamicVideoBean into a DynamicViewModel taken from the App-wide
 * ViewModelStore, so another screen using the same store can read the choice, and then closes.
 * Callers launch it through start, which puts the path under VIDEO_PAHT.
 */
package com.rendalia.tianmi.main.dynamic

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.personal.DynamicVideoBean
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.setOnClickCallback

import androidx.lifecycle.ViewModelProvider

import kotlinx.android.synthetic.main.activity_video_view.*

class VideoViewerActivity : PureBaseActivity() {

    // Scoped to App rather than this activity, so the value set on save outlives finish().
    private val viewModel: DynamicViewModel by lazy {
        ViewModelProvider(appContext as App).get(DynamicViewModel::class.java)
    }
    // Null when the activity is started without the VIDEO_PAHT extra.
    val videoPath: String? by lazy { intent.getStringExtra(VIDEO_PAHT) }
    var videoWidth = 0
    var videoHeight = 0
    // Whole seconds, filled in by layoutVideoView.
    var videoDuration = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_view)
        initView()
    }

    private fun layoutVideoView() {
        MediaMetadataRetriever().let {
            it.setDataSource(videoPath)
            val width = it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val height = it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            val rotation = it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            // Metadata duration is in milliseconds and integer division truncates, so 4999 ms
            // becomes 4 seconds.
            val duration = java.lang.Long.valueOf(it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000
            // Width and height are swapped when rotation is 90 or 270 and kept as stored otherwise. Any
            // missing or non-numeric value throws here.
            videoWidth = if (rotation!!.toInt() % 180 != 0) height!!.toInt() else width!!.toInt()
            videoHeight = if (rotation.toInt() % 180 != 0) width!!.toInt() else height!!.toInt()
            videoDuration = duration.toInt()
            // The raw pixel size is used as the view's layout size with no scaling, so a 1080 by
            // 1920 video asks for 1080 by 1920 pixels.
            video_view.layoutParams.also { params ->
                params.width = videoWidth
                params.height = videoHeight
                video_view.layoutParams = params
            }
            DebugLog.d("视频尺寸 $videoWidth $videoHeight $rotation $videoDuration")
            video_view.setVideoPath(videoPath)
            video_view.start()
        }
    }

    private fun initView() {
        // Playback starts here, before any listener exists.
        layoutVideoView()
        video_view.setOnClickListener {
            // A visible play icon stands for paused, so each tap flips both the icon and the
            // playback state.
            if (imgv_play.visibility == View.VISIBLE) {
                imgv_play.visibility = View.INVISIBLE
                video_view.start()
            } else {
                imgv_play.visibility = View.VISIBLE
                video_view.pause()
            }
        }
        imgv_back.setOnClickCallback {
            finish()
        }
        btn_save.setOnClickCallback {
            // Passes the size and duration computed in layoutVideoView, with width and height
            // already swapped for rotated video.
            viewModel.selectedVideoPath.value = DynamicVideoBean(videoPath!!, videoWidth, videoHeight, videoDuration)
            finish()
        }
    }

    companion object {

        const val VIDEO_PAHT = "VIDEO_PAHT"

        fun start(context: Context, videoPath: String) {
            val intent = Intent(context, VideoViewerActivity::class.java)
            intent.putExtra(VIDEO_PAHT, videoPath)
            context.startActivity(intent)
        }
    }
}
