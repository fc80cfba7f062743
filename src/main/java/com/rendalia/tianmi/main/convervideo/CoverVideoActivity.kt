/*
 * Shows the user's cover videos in a three-column grid and lets them add, reorder, delete, play or
 * pick them. Data flows from viewModel.queryVideoList into adapter.list. New local videos come
 * back from a picker activity, or from viewModel.videoCapturedPath, and are checked, given
 * placeholders and uploaded. Dragging an item makes whatever ends up first the cover through
 * setCoverVideo. An edit toggle collects ids in delVideoIdList and sends them together when
 * editing ends. The adapter and touchCallBack each hold a pageStatus, and the edit toggle always
 * sets both to the same value.
 */
package com.rendalia.tianmi.main.convervideo

import com.rendalia.tianmi.bean.conversation.VideoBean
import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.ActivityCoverVideoBinding
import com.rendalia.tianmi.main.personal.others.VideoDurationUtil
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.listToString
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.permission.rx.requirePermission
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils
import com.rendalia.tianmi.tools.UploadFileUtil
import java.io.File

class CoverVideoActivity : PureBaseActivity() {

    private val adapter by lazy {
        VideoMgrAdapter(this)
    }

    /**
     * 待删除的视频 id
     */
    private val delVideoIdList = mutableListOf<String>()

    internal val viewModel by lazy(CoverVideoActivityViewModelClosure2)

    /**
     * Shares the adapter with the grid, so drags reorder the same list the adapter shows.
     */
    private val touchCallBack by lazy {
        VideoDragHelperCallback(adapter)
    }



    private val binding by lazy {
        ActivityCoverVideoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.white)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)

        // initView registers the result launcher, and registerForActivityResult must be called
        // before the activity reaches STARTED, so it has to run here in onCreate.
        initView()

        queryRecylerData(true)

        touchCallBack.setDragListener(object : VideoDragHelperCallback.DragListener {
            override fun onDragStart() {
                DebugLog.d("封面视频 开始拖动")
            }

            override fun onDragFinish(isInside: Boolean) {
                // After any drag ends, the item now at index 0 is sent as the cover. The list is
                // then reloaded with addEntrence false, so no add entry is appended.
                viewModel.setCoverVideo(adapter.list?.get(0)?.id!!) {
                    queryRecylerData(false)
                }
            }

            override fun onDragAreaChange(isInside: Boolean, isIdle: Boolean) {
                DebugLog.d("封面视频 区域变化")
            }
        })
    }

    /**
     * 查询视频列表
     */
    internal fun queryRecylerData(addEntrence: Boolean) {
        DebugLog.d("封面视频 查询列表数据")
        // When addEntrence is true an entry bean is appended last, and updateLoaclView depends on
        // that when it inserts placeholders at size - 1.
        viewModel.queryVideoList(false) {
            if (addEntrence) {
                it.add(VideoBean(0, 102, 1))
            }
            adapter.list = it
        }
    }

    private fun initResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        )
        { result ->
            val ist = result.data
            // A cancelled pick, or a result without data or without the "Path" list, changes
            // nothing.
            if (result.resultCode == Activity.RESULT_OK && ist != null) {
                ist.getStringArrayListExtra("Path")?.let {
                    updateLoaclView(it)
                }
            }
        }
    }

    private fun initView() {
        initRecylerView(initResultLauncher())
        val itemTouchHelper = ItemTouchHelper(touchCallBack)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        binding.ivBack.setOnClickCallback {
            onBackPressed()
        }
        initEditEntrence()

        // Cleared before observing so that a path left over in the view model is not added again;
        // the observer also ignores null.
        viewModel.videoCapturedPath.value = null
        viewModel.videoCapturedPath.observe(this) {
            if (it != null)
                updateLoaclView(listOf(it))
        }
    }

    private fun initEditEntrence() {
        binding.tvEdit.setOnClickCallback {
            // Status 103 is the value set on entering edit mode, so this branch ends editing. It
            // restores the label, sets both statuses to 104, sends the pending deletions and then
            // reloads with the add entry.
            if (adapter.pageStatus == 103) {
                binding.tvEdit.text = "编辑"
                adapter.pageStatus = 104
                touchCallBack.pageStatus = 104
                removeVideoList {
                    queryRecylerData(true)
                }
            } else {
                // A size of 1 here means only the add entry is present. A size of 2 whose first
                // item has videoStatus 1 means the sole video is the cover, which must stay.
                if (adapter.list?.size == 1) {
                    showToast("无可编辑视频")
                    return@setOnClickCallback
                }
                if (adapter.list?.size == 2) {
                    if (adapter.list?.get(0)?.videoStatus == 1) {
                        DebugLog.d("只有一个封面视频")
                        showToast("必须保留一个封面视频")
                        return@setOnClickCallback
                    }
                }
                // Pending ids are reset on each entry into edit mode, and the list reloads without
                // the add entry while editing.
                delVideoIdList.clear()
                adapter.pageStatus = 103
                queryRecylerData(false)

                binding.tvEdit.text = "完成"
                touchCallBack.pageStatus = 103
            }

        }
    }

    private fun removeVideoList(callback: () -> Unit) {
        // With nothing marked, no request is made. The callback runs in both branches, and on a
        // nonzero errcode the message is only toasted while the ids are still cleared.
        if (delVideoIdList.isNotEmpty()) {
            // The pending ids are joined with commas, so ids 12 and 15 are sent as "12,15".
            viewModel.removeVideo(listToString(delVideoIdList, ",")) {
                if (it.errcode != 0) {
                    it.msg?.let { showToast(it) }
                }
                delVideoIdList.clear()
                callback()
            }
        } else {
            callback()
        }
    }

    private fun updateCoverVideo(videoList: List<CoverVideoBean>) {
        for (i in videoList) {
            // Each video is uploaded with its own width and height, one request per item.
            viewModel.uploadCoverVideo(i.path, i.width, i.height, CoverVideoActivityUpdateCoverVideoClosure)
        }
    }

    /**
     * @param localPathList 本地选择的视频路径
     */
    private fun updateLoaclView(localPathList: List<String>) {
        DebugLog.d("封面视频 更新本地列表 $localPathList")
        var finalVideoListNeedUpload = mutableListOf<String>()
        // Every valid path gets a placeholder before the trailing add entry, while an invalid path
        // only shows its toast. For example, with three paths where one is too short, two
        // placeholders are added and two files are uploaded.
        for (i in localPathList) {
            if (checkVideoValid(i)) {
                // 占位项插在列表末尾的添加入口之前
                adapter.addItem(adapter.list!!.size - 1, VideoBean(0, 101, 0))
                finalVideoListNeedUpload.add(i)
            }
        }

        if (finalVideoListNeedUpload.isNotEmpty()) {
            // Only the paths that passed the checks are uploaded, and the same list is handed to
            // the completion closure.
            videoUpload(
                finalVideoListNeedUpload,
                CoverVideoActivityUpdateLoaclViewClosure(finalVideoListNeedUpload, this),
            )
        }
    }

    //判断视频时长和大小是否满足上传要求
    private fun checkVideoValid(filePath: String): Boolean {
        val size = File(filePath)
        val videoDuration = VideoDurationUtil.getDuration(size)
        val sizeLimit = AppConfigs.get().ufileVideoUploadSizeLimit
        // The duration is compared in milliseconds, so anything shorter than 3 seconds is
        // rejected.
        if (videoDuration < 3 * 1000) {
            showToast(getString(R.string.txt_support_video_max_ten))
            return false
        }
        // The limit is multiplied by 1024 before being compared with the byte length, and the
        // message shows it divided by 1024. For example, a sizeLimit of 51200 rejects files over
        // 52,428,800 bytes and displays 50.
        if (size.length() > 1024 * sizeLimit) {
            showToast(java.lang.String.format(getString(R.string.support_files_up_xxx), (sizeLimit / 1024).toString()))
            return false
        }
        return true
    }

    /**
     * 上传本地视频
     */
    private fun videoUpload(localPathList: List<String>, callback: (List<String>) -> Unit) {
        val uploadResult = CoverVideoActivityVideoUploadClosure(callback)
        // The path list is spread into varargs, and every status and progress callback is
        // forwarded unchanged to the result closure.
        UploadFileUtil.uploadFiles(*localPathList.toTypedArray()) { status, progress, total, remoteUrls ->
            uploadResult(status, progress, total, remoteUrls)
        }
    }


    private fun initRecylerView(launcher: ActivityResultLauncher<Intent>) {
        val mLayoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = adapter
        adapter.setPicClickListener(object : VideoMgrAdapter.PicClickListener {
            override fun onPicClick(view: View, pos: Int) {
                // Opened with selectedMode (AddChatupActivity), a tap picks the video instead of playing it.
                if (intent.getBooleanExtra("selectedMode", false)) adapter.list?.get(pos)?.let {
                    setResult(RESULT_OK, Intent().putExtra("video", it))
                    finish()
                } else adapter.list?.get(pos)?.videoUrl?.let { playVideo(it) }
            }

            override fun onAddClick(view: View) {
                // The picker opens only after all three permissions are granted, through the
                // launcher registered in onCreate.
                this@CoverVideoActivity.requirePermission(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    "发送封面视频需要相机/读写权限",
                ) {
                    val intent = Intent(this@CoverVideoActivity, CoverVideoSelectActivity::class.java)
                    launcher.launch(intent)
                }
            }

            override fun onDelClick(pos: Int) {
                // The tapped item's id is only queued here; it is removed when the user leaves
                // edit mode.
                delVideoIdList.add(adapter.list!![pos]!!.id.toString())
            }
        })

        adapter.setEmptyAnimatorListener(object : VideoMgrAdapter.EmptyAnimatorListener {
            override fun onAnimationUpdate(animation: ValueAnimator, holder: VideoMgrAdapter.VideoAddViewHolder) {
                // The animated Float is scaled to an 8-bit alpha on white, so 0.5 gives (255 *
                // 0.5).toInt() = 127.
                val alpha = animation.animatedValue as Float
                var color = ColorUtils.setAlphaComponent(Color.WHITE, (255 * alpha).toInt())
                holder.itemView.setBackgroundColor(color)
            }
        })
    }

    private fun playVideo(url: String) {
        // Playback happens in an overlay view inside this screen, which stays visible until back
        // is pressed.
        binding.localVideoView.playRemoteUrl(url)
        binding.localVideoView.visibility = View.VISIBLE
    }

    private fun pauseVideo() {
        binding.localVideoView.videoPause()
        binding.localVideoView.visibility = View.GONE
    }

    override fun onBackPressed() {
        // The first back press closes a visible player. Only when the player is hidden is it
        // released and the activity closed.
        if (binding.localVideoView.visibility == View.VISIBLE) {
            pauseVideo()
        } else {
            binding.localVideoView.release()
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * No extras are passed, so screens opened this way play tapped videos instead of returning
         * them.
         */
        fun start(context: Context) = context.startActivity(Intent(context, CoverVideoActivity::class.java))
    }

}
