/*
 * Lets the user pick local videos for the cover video and returns their paths to the caller.
 * onCreate lists the device's videos in a three-column grid. A tap on a tile's check icon adds
 * that video to the adapter's selection, while a tap elsewhere returns that one video at once.
 * Both ways back go through back, which sets a result only when something was chosen.
 */
package com.rendalia.tianmi.main.convervideo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.recyclerview.widget.GridLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.ActivityVideoChoiceBinding
import com.rendalia.tianmi.main.dynamic.VideoChild
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * 选择本地视频做封面视频：点格子直接选定该视频，点勾选可多选(最多 3 个)后返回；
 * 结果以 "Path" 字符串列表交回 CoverVideoActivity。
 */
class CoverVideoSelectActivity : PureBaseActivity() {

    private val binding by lazy { ActivityVideoChoiceBinding.inflate(layoutInflater) }
    /**
     * The 3 caps how many videos can be checked at once.
     */
    private val adapter = VideoSelectAdapter(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvTitle.text = "选择视频"
        binding.imgvBack.setOnClickCallback { back(adapter.selectedPicture) }
        binding.rvPictures.layoutManager = GridLayoutManager(this, 3)
        binding.rvPictures.adapter = adapter
        // A tap on a position that has no item is ignored.
        adapter.setOnItemChildClickListener { _, view, position ->
            val path = adapter.getItem(position)?.path ?: return@setOnItemChildClickListener
            if (view.id == R.id.imgv_check) adapter.addSelectedItem(path) else back(arrayListOf(path))
        }
        adapter.replaceData(videos())
    }

    override fun onBackPressed() {
        back(adapter.selectedPicture)
    }

    private fun back(paths: ArrayList<String>) {
        // With nothing chosen no result is set, so the caller sees the default cancelled result.
        if (paths.isNotEmpty()) setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("Path", paths))
        finish()
    }

    private fun videos(): List<VideoChild> {
        val list = ArrayList<VideoChild>()
        // Reads only the file path column for MP4 and AVI videos, newest added first. A null
        // cursor leaves the list empty, rows with a null path are skipped, and use closes the
        // cursor even if reading throws.
        contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Video.Media.DATA),
            MediaStore.Video.Media.MIME_TYPE + "=? or " + MediaStore.Video.Media.MIME_TYPE + "=?",
            arrayOf("video/mp4", "video/avi"), MediaStore.Video.Media.DATE_ADDED + " DESC"
        )?.use { c ->
            while (c.moveToNext()) c.getString(0)?.let { list.add(VideoChild(it)) }
        }
        return list
    }
}
