/*
 * Video picking for callers that start this screen for a result. The limit comes from the
 * EXTRA_MAX_NUM extra, the system chooser opens at once, and copyPicked copies the picked videos
 * into the cache before the screen finishes.
 */
package com.rendalia.tianmi.widgets.videoselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.rendalia.tianmi.widgets.pub.copyPicked

/**
 * Picks videos (at most EXTRA_MAX_NUM) with the system's picker and answers RESULT_OK with their
 * local paths under "video_path".
 */
class VideoSelectActivity : Activity() {

    /**
     * Without the extra, one video is taken.
     */
    private val max by lazy { intent.getIntExtra("EXTRA_MAX_NUM", 1) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the chooser is already open and answers here.
        if (savedInstanceState != null) return
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("video/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1)
        startActivityForResult(Intent.createChooser(pick, null), 1)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val paths = if (resultCode == RESULT_OK) copyPicked(data, max, ".mp4") else arrayListOf()
        // Only a non-empty list answers RESULT_OK. A cancel, or nothing copied, leaves the default
        // canceled result with no data.
        if (paths.isNotEmpty()) setResult(RESULT_OK, Intent().putStringArrayListExtra("video_path", paths))
        finish()
    }
}
