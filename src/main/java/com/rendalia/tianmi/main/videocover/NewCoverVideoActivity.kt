/*
 * Lists the user's cover videos by URL in a plain ListView. With the "selectedMode" extra true,
 * tapping one returns it as the "video" result and closes the screen; otherwise taps do nothing.
 */
package com.rendalia.tianmi.main.videocover

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.viewModels
import com.rendalia.tianmi.basic.PureBaseActivity

/**
 * My cover videos; with "selectedMode" a tap hands the video back as "video".
 */
class NewCoverVideoActivity : PureBaseActivity() {

    private val viewModel by viewModels<CoverVideoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        setContentView(list)
        val selectedMode = intent.getBooleanExtra("selectedMode", false)
        viewModel.queryVideoList(selectedMode) { videos ->
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, videos.map { it.videoUrl ?: "" })
            list.setOnItemClickListener { _, _, position, _ ->
                if (!selectedMode) return@setOnItemClickListener
                setResult(RESULT_OK, Intent().putExtra("video", videos[position]))
                finish()
            }
        }
    }
}
