/*
 * Plays a video from a URI passed in the launching intent, with a seek bar, elapsed and total time
 * labels, a play/pause toggle and a close button. startActivity packs the source and name into
 * extras, onCreate inflates the controller layout, and initView starts playback and sends the
 * first UPDATE_UI message. The handler re-reads position and duration, refreshes the seek bar and
 * labels, and reposts itself every 500 ms until onDestroy clears its queue. A seek bar drag takes
 * effect only on release, and only while the video is playing.
 */
package com.rendalia.tianmi.main.home.feeds.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.synthetic.main.layout_video_controller.*

class DynamicVideoPlayActivity : PureBaseActivity() {

    // Read from the intent on first access; null when the activity was launched without this
    // extra.
    private val source: String? by lazy {
        intent.getStringExtra(EXTRA_SOURCE)
    }

    private val username : String? by lazy {
        intent.getStringExtra(EXTRA_NAME)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_video_controller)
        initView()
    }

    private fun initView() {
        videoView.setVideoURI(Uri.parse(source))
        videoView.requestFocus()
        videoView.start()
        // One send is enough, because each UPDATE_UI reposts the next one.
        UIhandle.sendEmptyMessage(UPDATE_UI)
        seekBarVideo.setOnSeekBarChangeListener(this.seekBarChangeListener)
        imgVideoPlay.setOnClickCallback {
            if (videoView.isPlaying) {
                videoView.pause()
                imgVideoPlay.setImageResource(R.mipmap.icon_video_full_pause)
            } else {
                videoView.start()
                imgVideoPlay.setImageResource(R.mipmap.icon_video_full_play)
            }
        }
        imgVideoClose.setOnClickCallback {
            finish()
        }
        videoView.setOnCompletionListener(this.onCompletionList)
    }

    // Only swaps the button icon when playback ends; the refresh loop keeps running.
    private val onCompletionList = MediaPlayer.OnCompletionListener {
        imgVideoPlay.setImageResource(R.mipmap.icon_video_full_pause)
    }

    // Drops leftover milliseconds and adds an hours field only from one hour up: 3725000 ms is
    // 3725 s, giving 1 h, 2 min, 5 s and "01:02:05", while 125000 ms gives "02:05".
    private fun updateTime(textView: TextView, millisecond: Int) {
        val time: Int = millisecond / 1000
        val hours = time / 3600
        val minutes = time % 3600 / 60
        val seconds = time % 60
        val str: String
        str = if (hours != 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
        textView.text = str
    }

    private val UIhandle: Handler = object : Handler() {
        @SuppressLint("DefaultLocale")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                UPDATE_UI -> {
                    val position: Int = videoView.currentPosition
                    val maxTime: Int = videoView.duration
                    // Seek bar units are milliseconds, so its progress can go straight to seekTo.
                    seekBarVideo.max = (maxTime)
                    seekBarVideo.progress = (position)
                    updateTime(txtVideoStartTime, position)
                    updateTime(txtVideoEndTime, maxTime)
                    // Reposting is what keeps the loop alive; onDestroy removes the pending
                    // message to stop it.
                    sendEmptyMessageDelayed(UPDATE_UI, 500)
                }
            }
        }
    }

    private val seekBarChangeListener: OnSeekBarChangeListener = object : OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        // Seeks once on release instead of on every progress change; while paused no seek happens,
        // and the next refresh tick moves the bar back to the current position.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            Tracker.onStopTrackingTouch(seekBar)
            val position = seekBar?.progress ?: 0
            if (videoView == null) {
                return
            }
            if (videoView.isPlaying) {
                videoView.seekTo(position)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending message, so handleMessage cannot run against views
        // after destruction.
        UIhandle.removeCallbacksAndMessages(null)
        seekBarVideo.setOnSeekBarChangeListener(null)// 取消事件的监听
    }

    companion object {
        private const val EXTRA_SOURCE = "extra_source"
        private const val EXTRA_NAME = "extra_name"
        private const val UPDATE_UI = 0x01

        /**
         * Both values travel as intent extras, read lazily by source and username.
         */
        fun startActivity(context: Context, source: String, username : String) {
            val intent = Intent(context, DynamicVideoPlayActivity::class.java)
            intent.putExtra(EXTRA_SOURCE, source)
            intent.putExtra(EXTRA_NAME, username)
            context.startActivity(intent)
        }

        /** Plays a post's video from its thumbnail view (the posts' lists and detail). */
        fun to(activity: Context, view: android.view.View, url: String, coverPicture: String?, width: Int, height: Int) {
            startActivity(activity, url, "")
        }
    }
}
