/*
 * Lets the user write a post with a length/250 counter and attach either up to nine photos or one
 * video, then uploads the media and publishes the post through DynamicController. onCreate fills
 * the editor from the launch extras: a json draft, a one-element video path list or photo paths.
 * Later photos come from PhotoSelectActivity, and videos come from the picker via imageLauncher or
 * from DynamicController.videoCapturedPath. localImgPathList, dynamicVideoBean and the text decide
 * whether btnSave is enabled and which post type releaseDynamic sends. On save a loading dialog
 * stays up while photos are compressed one by one and uploaded, or while a cover frame and the
 * video are uploaded together; uploadTaskId and uploadCancelled let the cancel prompt stop that
 * work.
 */
package com.rendalia.tianmi.main.dynamic

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PermissionUtil
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.circle.DynamicEditHistory
import com.rendalia.tianmi.bean.personal.DynamicPhotoBean
import com.rendalia.tianmi.bean.personal.DynamicVideoBean
import com.rendalia.tianmi.databinding.ActivityDynamicPublishBinding
import com.rendalia.tianmi.main.personal.others.VideoDurationUtil
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.tools.ImageCached as OSSImageUtil
import com.rendalia.tianmi.tools.UploadFileUtil
import com.rendalia.tianmi.tools.VideoUtil
import com.rendalia.tianmi.tools.others.compressImage
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.listToString
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import com.rendalia.tianmi.widgets.dialog.SheetDialog
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog
import com.rendalia.tianmi.widgets.pub.PhotoSelectActivity
import com.rendalia.tianmi.pub.PhotoViewerActivity
import com.rendalia.tianmi.widgets.pub.VideoViewerActivity
import com.rendalia.tianmi.widgets.videoselect.VideoSelectActivity as DynamicVideoActivity
import com.faceunity.utils.FileUtils
import java.io.File

class DynamicPublishActivity : PureBaseActivity() {

    companion object {
        /**
         * Opens an empty editor; with no extras onCreate leaves only the add tile in the photo
         * grid.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DynamicPublishActivity::class.java))
        }

        // The publish entries of the picker and the drafts (PublishDynaFunctionActivity): chosen
        // photos, a draft ({videoUrl, content} json) or a recorded video open this screen filled in.
        fun startPic(context: Context, paths: ArrayList<String>, index: Int, type: Int) {
            context.startActivity(Intent(context, DynamicPublishActivity::class.java).putStringArrayListExtra("Path", paths))
        }

        /**
         * history is a json string that onCreate parses as DynamicEditHistory. Its content goes
         * into the text box, and a non-empty videoUrl is treated like a picked video.
         */
        fun startHis(context: Context, history: String, type: Int) {
            context.startActivity(Intent(context, DynamicPublishActivity::class.java).putExtra("history", history))
        }

        /**
         * The path travels as a one-element list under "video_path", the same key and shape the
         * video picker returns, so onCreate and initResultLauncher read it the same way.
         */
        fun startVideo(context: Context, path: String, coverPath: String, type: Int) {
            context.startActivity(Intent(context, DynamicPublishActivity::class.java).putStringArrayListExtra("video_path", arrayListOf(path)))
        }
    }

    /**
     * Non-null while a video is attached and cleared by the delete button in layoutVideoView.
     * releaseDynamic only looks at it when localImgPathList is empty.
     */
    private var dynamicVideoBean: DynamicVideoBean? = null

    private val binding by lazy { ActivityDynamicPublishBinding.inflate(layoutInflater) }

    val localImgPathList = arrayListOf<String>() //照片本地path
    val photoAdapter = DynamicPhotoAdapter() //动态照片适配器
    private val touchCallBack by lazy { DynamicPicDragHelperCallback(photoAdapter, null) } //动态照片拖拽

    /**
     * Cancelable, so the user can close it with back. The dismiss listener set on save then turns
     * that into the cancel-upload prompt.
     */
    val loadingDialog by lazy { LoadingDialog.Builder(this).setCancelable(true).create() } //加载对话框
    private val cancelUploadDialog by lazy { //取消上传对话框
        AlertDialog.Builder(this)
            .setMessage("正在上传中，你要取消上传吗？")
            .setNegativeButton("取消上传") { _, _ ->
                uploadCancelled = true
                // -1 means no upload is running, for instance while photos are still being
                // compressed. That case is stopped only through uploadCancelled.
                if (uploadTaskId != -1) {
                    UploadFileUtil.cancel(uploadTaskId)
                    uploadTaskId = -1
                }
            }
            .setPositiveButton("再等等吧") { _, _ ->
                if (uploadTaskId != -1)
                    // The loading dialog still carries its dismiss listener, so closing it again
                    // brings this prompt back.
                    loadingDialog.show()
            }
            .setCancelable(false)
            .create()
    }

    /**
     * Holds the id returned by UploadFileUtil.uploadFiles. The upload callbacks reset it to -1
     * once the upload ends in any status other than UPLOADING.
     */
    var uploadTaskId = -1 //上传任务id
    @Volatile
    private var uploadCancelled = false
    /**
     * Registered in initView during onCreate, because registerForActivityResult has to be called
     * before the activity is started; it receives the video picker's result.
     */
    var imageLauncher: ActivityResultLauncher<Intent>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initView runs first so the launcher, adapter and text watcher exist before the extras
        // fill the screen. The setText below goes through the watcher and updates the counter and
        // save button.
        initView()
        val history = intent.getStringExtra("history")?.let { fromJson(it, DynamicEditHistory::class.java) }
        history?.content?.let { binding.editContent.setText(it) }
        // An explicit video_path extra wins over a draft's videoUrl, and an empty videoUrl counts
        // as no video.
        val video = intent.getStringArrayListExtra("video_path") ?: history?.videoUrl?.takeIf { it.isNotEmpty() }?.let { arrayListOf(it) }
        if (video != null) onVideoPicked(video[0])
        // Photo paths replace the grid content, including the add tile initView put there, through
        // updateLoaclView.
        intent.getStringArrayListExtra("Path")?.let {
            localImgPathList.addAll(it)
            updateLoaclView(localImgPathList)
        }
    }

    private fun initView() {
        binding.tvCancel.setOnClickCallback {
            // An enabled save button means something has been entered, so leaving asks for
            // confirmation first; onBackPressed uses the same rule.
            if (binding.btnSave.isEnabled) {
                showGiveUpDialog()
            } else {
                finish()
            }
        }
        imageLauncher = initResultLauncher()
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 3)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = photoAdapter
        photoAdapter.setListener(::handleAdapterListener)
        // Starts the grid with a single add tile of type 102. Photo items use type 101, and
        // lookPhoto shows only those.
        photoAdapter.addItem(DynamicPhotoBean("", 102))
        ItemTouchHelper(touchCallBack).attachToRecyclerView(binding.recyclerView)
        binding.editContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = binding.editContent.text.toString()
                // Shows the current length against 250, e.g. 12/250; nothing here blocks longer
                // text.
                binding.tvIndicator.text = "${text.length}/250"
                toggleBtnSaveView()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.btnSave.setOnClickCallback {
            //1.上传本地图片，获取网络链接
            //2.保存动态参数
            loadingDialog.show()
            // While this listener is set, any dismissal of the loading dialog opens the
            // cancel-upload prompt, including the user cancelling it. dialogDismiss and
            // checkVideoValid clear the listener before they dismiss, so a normal finish does not
            // open the prompt.
            loadingDialog.setOnDismissListener {
                cancelUploadDialog.show()
            }
            // Reset on every save so that a cancel from an earlier attempt does not stop this one.
            uploadCancelled = false
            releaseDynamic()
        }

        // Clearing the value before observing means the observer first receives null, which it
        // skips, instead of a path left over from an earlier screen.
        DynamicController.videoCapturedPath.value = null
        DynamicController.videoCapturedPath.observe(this) {
            // A captured path is set up the way onVideoPicked does it, but without
            // checkVideoValid.
            it?.let { path ->
                updateLoaclView(listOf(path))
                val size = VideoUtil.calculateSize(path)
                dynamicVideoBean = DynamicVideoBean(path, size.width, size.height, size.duration)
                layoutVideoView(dynamicVideoBean!!)
                binding.btnSave.isEnabled = true
                binding.btnSave.setTextColor(
                    if (binding.btnSave.isEnabled) Color.parseColor("#ffffff") else Color.parseColor(
                        "#FFABABAB"
                    )
                )
            }
        }
    }

    internal fun dialogDismiss() {
        // The listener is removed before dismissing; otherwise this dismiss would open the
        // cancel-upload prompt. The method is called from upload callbacks, so the dismiss itself
        // is posted to the UI thread.
        loadingDialog.setOnDismissListener(null)
        runOnUiThread {
            loadingDialog.dismiss()
            if (cancelUploadDialog.isShowing)
                cancelUploadDialog.dismiss()
        }
    }

    internal fun dealResultCode(code: Int) {
        dialogDismiss()
        // Only code 0 counts as success. Any other code just closes the dialogs and keeps the
        // editor open.
        if (code == 0) {
            showToast("动态发布成功，审核通过后可见")
            finish()
        }
    }

    /**
     * 检测视频是否有效
     */
    private fun checkVideoValid(filePath: String): Boolean {
        val file = File(filePath)
        val duration = VideoDurationUtil.getDuration(file)
        // maxSize is the limit times 1024, compared with file.length() in bytes. With a limit of
        // 10240 that gives 10485760 bytes, and the toast shows 10240 / 1024 = 10.
        val sizeLimit = AppConfigs.get().ufileVideoUploadSizeLimit
        val maxSize = sizeLimit * 1024
        // Clears the save-time dismiss listener so that the dismissals below do not open the
        // cancel-upload prompt.
        loadingDialog.setOnDismissListener(null)
        // Any duration below 3 * 1000, as returned by getDuration, is rejected.
        if (duration < 3 * 1000) {
            showToast(getString(R.string.txt_support_video_max_ten))
            loadingDialog.dismiss()
            if (cancelUploadDialog.isShowing)
                cancelUploadDialog.dismiss()
            return false
        } else if (file.length() > maxSize) {
            val max = (sizeLimit / 1024).toString()
            showToast(String.format(getString(R.string.support_files_up_xxx), max))
            loadingDialog.dismiss()
            if (cancelUploadDialog.isShowing)
                cancelUploadDialog.dismiss()
            return false
        }
        return true
    }

    private fun releaseDynamic() {
        // 0 图片，1 视频，2 纯文字
        var type = 2
        // Photos take precedence over a video; with neither, the post is text only.
        if (localImgPathList.isNotEmpty()) {
            type = 0
            photoUpload(localImgPathList) { photos ->
                val str = listToString(photos, ",")
                runOnUiThread {
                    DynamicController.releaseDynamic(this@DynamicPublishActivity,
                        type,
                        binding.editContent.text.toString(),
                        str) { dealResultCode(it) }
                }
            }
        } else if (dynamicVideoBean != null) {
            type = 1
            dynamicVideoBean?.run {
                videoUpload(path) { photos ->
                    runOnUiThread {
                        // Relies on urls coming back in the order videoUpload passed the files:
                        // cover at index 0, video at index 1. Each is sent as url#width#height,
                        // e.g. "<url>#720#1280".
                        val videoCoverInfo = "${photos[0]}#$width#$height"
                        val videoInfo = "${photos[1]}#$width#$height"
                        DynamicController.releaseDynamic(this@DynamicPublishActivity,
                            type,
                            binding.editContent.text.toString(),
                            "",
                            videoInfo,
                            videoCoverInfo) { dealResultCode(it) }
                    }
                }
            }
        } else {
            // A text-only post calls releaseDynamic without any media arguments.
            DynamicController.releaseDynamic(this@DynamicPublishActivity,
                type,
                binding.editContent.text.toString()) { dealResultCode(it) }
        }
    }


    //处理适配器监听
    private fun handleAdapterListener(type: String, params: Any?) {
        when (type) {
            "ITEM_PHOTO_CLICK" -> {
                // params is the clicked item view, and lookPhoto reads its tag.
                lookPhoto(params as View)
            }
            "ITEM_PHOTO_DEL" -> {
                // params pairs the adapter's list with the position to delete. The as? cast only
                // checks for Pair, and the position is turned into an Int before indexing.
                val data = params as? Pair<List<DynamicPhotoBean>?, Number>
                data?.run {
                    data.first?.run {
                        if (isNotEmpty()) {
                            delImage(data.first!![data.second.toInt()])
                        }
                    }
                }
            }
            "ITEM_ADD_CLICK" -> { //添加图片
                // Once photos are chosen, the add tile goes straight to the photo picker, so a
                // video cannot be mixed in. With no photos the user picks photo or video.
                if (localImgPathList.isNotEmpty()) {
                    selectPic()
                } else {
                    showDynamicDialog()
                }
            }
        }
    }

    private fun lookPhoto(itemView: View) {
        val tag = itemView.tag
        // The item's tag pairs the adapter list with that item's position.
        val data = tag as Pair<List<DynamicPhotoBean>?, Int>
        val list = data.first
        if (list.isNullOrEmpty()) return
        itemView.transitionName = "transition$itemView"
        val sources = arrayListOf<PhotoViewerActivity.Photo>()
        // Only type 101 items become viewer pages, so the add tile is left out. It sits last, so
        // photo positions still match page indexes.
        list.forEach {
            if (it.type == 101) {
                val photo = it.path ?: ""
                sources.add(PhotoViewerActivity.Photo(photo, photo))
            }
        }
        PhotoViewerActivity.to(this,
            itemView,
            sources,
            data.second) { from, position, watch, abort ->
            val targetPostion = watch?.getIntExtra("position", -1) ?: -1
            if (targetPostion != -1) {
                from.postponeEnterTransition()
                val holder = binding.recyclerView.findViewHolderForAdapterPosition(targetPostion)
                val to = holder?.itemView
                to?.let {
                    val transitionName = itemView.transitionName
                    itemView.transitionName = null
                    it.transitionName = transitionName
                    // The name is cleared after 800 ms so the item does not keep a transition name
                    // that was meant for this one return.
                    it.postDelayed({
                        it.transitionName = null
                    }, 800)
                }
                from.startPostponedEnterTransition()
            }
        }

    }

    private fun delImage(data: DynamicPhotoBean) {
        // Removes the first entry with the same path. The break matters because removing from the
        // list and then continuing the for loop would throw ConcurrentModificationException.
        for (item in localImgPathList) {
            if (item == data.path) {
                localImgPathList.remove(item)
                break
            }
        }
        photoAdapter.delItem(data)
        // Eight left means the list was full at nine, with no add tile, so one is appended again;
        // deleting one of 9 photos brings the add tile back.
        if (localImgPathList.size == 8) {
            photoAdapter.addItem2(DynamicPhotoBean("", 102))
        }
        toggleBtnSaveView()
    }

    private fun toggleBtnSaveView() {
        runOnUiThread {
            // Enabled when photos, text or a video is present.
            binding.btnSave.isEnabled =
                localImgPathList.size != 0 || binding.editContent.text.isNotEmpty() || dynamicVideoBean != null
            binding.btnSave.setTextColor(
                if (binding.btnSave.isEnabled) Color.parseColor("#ffffff") else Color.parseColor(
                    "#FFABABAB"
                )
            )
        }
    }

    private fun showDynamicDialog() {
        // The photo option asks for storage and camera permissions, and the video option also asks
        // for RECORD_AUDIO. The picker opens only when they are granted.
        SheetDialog.Builder(this)
            .addMenu("添加图片") { _, _ ->
                PermissionUtil.requestPermissions(lifecycle,
                    arrayOf(
                        WRITE_EXTERNAL_STORAGE,
                        READ_EXTERNAL_STORAGE,
                        CAMERA
                    )) { granted ->
                    if (granted) selectPic()
                }
            }
            .addMenu("添加视频") { _, _ ->
                PermissionUtil.requestPermissions(lifecycle, arrayOf(
                    WRITE_EXTERNAL_STORAGE,
                    READ_EXTERNAL_STORAGE,
                    RECORD_AUDIO,
                    CAMERA
                )) { granted ->
                    if (granted) imageLauncher?.launch(Intent(this, DynamicVideoActivity::class.java))
                }
            }
            .create()
            .show()
    }

    internal fun selectPic() {
        // Allows up to 9 photos. The callback replaces the whole list with the returned selection
        // rather than appending to it.
        PhotoSelectActivity.selectPhoto(this, 9) { photoUrls ->
            localImgPathList.clear()
            localImgPathList.addAll(photoUrls)
            updateLoaclView(localImgPathList)
        }
    }

    private fun initResultLauncher() = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val data = it.data
        if (it.resultCode == RESULT_OK && data != null) {
            // The picker returns the path as a list under video_path, and only its first entry is
            // used.
            val captured = data.getStringArrayListExtra("video_path")
            captured?.let { paths -> onVideoPicked(paths[0]) }
        }

    }

    private fun onVideoPicked(path: String) {
        // An invalid video shows a toast and leaves the current attachment unchanged.
        if (checkVideoValid(path)) {
            val size = VideoUtil.calculateSize(path)
            dynamicVideoBean = DynamicVideoBean(path, size.width, size.height, size.duration)
            layoutVideoView(dynamicVideoBean!!)
            binding.btnSave.isEnabled = true
            binding.btnSave.setTextColor(
                if (binding.btnSave.isEnabled) Color.parseColor("#ffffff") else Color.parseColor(
                    "#FFABABAB"
                )
            )
        }
    }

    private fun updateLoaclView(localPathList: List<String>) {
        binding.btnSave.isEnabled = localPathList.isNotEmpty()
        binding.btnSave.setTextColor(
            if (localPathList.isNotEmpty()) Color.parseColor("#ffffff") else Color.parseColor(
                "#FFABABAB"
            )
        )
        val photos = localPathList.map {
            DynamicPhotoBean(it, 101, true)
        }.toMutableList()
        // A full selection of 9 gets no add tile, while 3 paths give 3 photo items plus the add
        // tile.
        if (photos.size < 9)
            photos.add(DynamicPhotoBean("", 102))
        photoAdapter.set(photos)
    }

    private fun photoUpload(localPathList: List<String>, callback: (List<String>) -> Unit) {
        val photos = mutableListOf<String>()
        val compressPath = mutableListOf<String>()
        var index = 0
        // 逐张压缩，全部压缩完后统一上传
        fun innerCompressImage(path: String) {
            // Compression is chained: each callback starts the next photo, so photos run one at a
            // time in list order and compressPath keeps that order. A cancel stops the chain at
            // the next callback, without uploading.
            compressImage(path) { compressed ->
                if (uploadCancelled) return@compressImage
                // A photo that could not be compressed is uploaded as it is.
                compressPath.add(compressed ?: path)
                index++
                if (index < localPathList.size) {
                    innerCompressImage(localPathList[index])
                } else {
                    // The upload starts only after the last photo is compressed, so uploadTaskId
                    // stays -1 until then.
                    uploadTaskId =
                        UploadFileUtil.uploadFiles(*compressPath.toTypedArray()) { status, _, _, urls ->
                            if (status == UploadFileUtil.UploadStatus.UPLOADING) return@uploadFiles
                            // Progress reports are ignored. Any other status ends the task, so the
                            // id goes back to -1 before the success or failure handling.
                            uploadTaskId = -1
                            if (status == UploadFileUtil.UploadStatus.SUCCESS) {
                                photos.addAll(urls)
                                callback(photos)
                            } else {
                                // On failure the dialogs close and the editor stays as it was, so
                                // saving can be tried again.
                                dialogDismiss()
                            }
                        }
                }
            }
        }
        // Needs a non-empty list because it starts at index 0. releaseDynamic only calls it when
        // localImgPathList has entries.
        innerCompressImage(localPathList[index])
    }

    private fun videoUpload(videoPath: String, callback: (List<String>) -> Unit) {
        // A frame of the video is saved as a temporary image to serve as the cover. The cover is
        // listed before the video, and releaseDynamic depends on that order.
        val picPath = FileUtils.saveTempBitmap(VideoUtil.getLocalVideoBitmap(videoPath),
            FileUtils.getSavePathFile(this))
        val files = mutableListOf<String>()
        files.add(picPath)
        files.add(videoPath)
        uploadTaskId =
            UploadFileUtil.uploadFiles(*files.toTypedArray()) { status, _, _, urls ->
                if (status == UploadFileUtil.UploadStatus.UPLOADING) return@uploadFiles
                uploadTaskId = -1
                if (status == UploadFileUtil.UploadStatus.SUCCESS) {
                    callback(urls)
                } else {
                    dialogDismiss()
                }
            }
    }

    private fun layoutVideoView(dynamicVideoBean: DynamicVideoBean) {
        binding.imgvVideoDel.setOnClickCallback {
            // Deleting the video clears both this bean and DynamicController.selectedVideoPath,
            // shows the photo grid again and recomputes the save button.
            this.dynamicVideoBean = null
            DynamicController.selectedVideoPath.value = null
            binding.layoutVideo.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            toggleBtnSaveView()
        }
        binding.imgvPlay.setOnClickCallback {
            binding.imgvVideo.transitionName = "transitionName:${binding.imgvVideo}"
            val videoSize = VideoUtil.calculateSize(dynamicVideoBean.path)
            VideoViewerActivity.to(this,
                binding.imgvVideo,
                "file://${dynamicVideoBean.path}",
                "file://${dynamicVideoBean.path}",
                videoSize.width,
                videoSize.height)
        }
        binding.layoutVideo.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.imgvVideo.layoutParams.also {
            // Each side is capped at dp2px(273) on its own: a width larger than that is cut to it,
            // and a smaller width is kept.
            it.width =
                if (dynamicVideoBean.width > OSSImageUtil.dp2px(273)) OSSImageUtil.dp2px(273) else dynamicVideoBean.width
            it.height =
                if (dynamicVideoBean.height > OSSImageUtil.dp2px(273)) OSSImageUtil.dp2px(273) else dynamicVideoBean.height
            binding.imgvVideo.layoutParams = it
        }

        // Loads the local video into the preview image, using the placeholder drawable while
        // loading and on error.
        Glide.with(binding.imgvVideo).load("file://${dynamicVideoBean.path}").apply(
            RequestOptions()
                .error(R.drawable.chat_image_message_placeholder)
                .placeholder(R.drawable.chat_image_message_placeholder)
        ).into(binding.imgvVideo)
    }

    override fun onBackPressed() {
        if (binding.btnSave.isEnabled) {
            showGiveUpDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun showGiveUpDialog() {
        // The continue option has an empty handler; only the give-up option finishes the screen.
        AlertDialog.Builder(this)
            .setTitle("你要放弃发布吗？")
            .setNegativeButton("继续编辑") { _, _ ->

            }
            .setPositiveButton("放弃") { _, _ ->
                finish()
            }
            .create()
            .show()
    }
}
