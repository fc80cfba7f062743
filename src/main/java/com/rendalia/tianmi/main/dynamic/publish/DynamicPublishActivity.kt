/*
 * Builds a post from text plus either picked photos or one video, then uploads the media and
 * submits the post through DynamicPublishHelper. Media reaches the screen three ways: the photo
 * picker fills localImgPathList, the activity-result launcher or the videoCapturedPath LiveData
 * sets dynamicVideoBean, and the adapter listener drives picking, deleting and viewing. On save,
 * the loading dialog is shown, releaseDynamic picks the submit type, uploads, submits, and
 * dealResultCode handles the result. The loading dialog's dismiss listener opens
 * cancelUploadDialog, so dialogDismiss and checkVideoValid clear that listener before dismissing
 * it from code.
 */
package com.rendalia.tianmi.main.dynamic.publish

import android.app.Activity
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
import com.rendalia.tianmi.bean.personal.DynamicPhotoBean
import com.rendalia.tianmi.bean.personal.DynamicVideoBean
import com.rendalia.tianmi.databinding.ActivityDynamicPublishBinding
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.tools.ImageCached as OSSImageUtil
import com.rendalia.tianmi.tools.UploadFileUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.VideoUtil
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import com.rendalia.tianmi.widgets.dialog.SheetDialog
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog
import com.rendalia.tianmi.widgets.pub.PhotoSelectActivity
import com.rendalia.tianmi.pub.PhotoViewerActivity
import com.rendalia.tianmi.widgets.pub.VideoViewerActivity
import com.faceunity.utils.FileUtils
import kotlin.jvm.internal.Ref
import java.io.File

class DynamicPublishActivity : PureBaseActivity(){

    companion object {
        /**
         * Starts the screen with no extras; all of its state is built after creation.
         */
        fun start(context: Context) {
            context.apply {
                val intent = Intent(this, DynamicPublishActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private val binding by lazy { ActivityDynamicPublishBinding.inflate(layoutInflater) }
    private var dynamicVideoBean: DynamicVideoBean? = null
    /**
     * Assigned in initView during onCreate, because activity-result launchers must be registered
     * before the activity reaches STARTED.
     */
    var imageLauncher : ActivityResultLauncher<Intent>? = null
    /**
     * Local paths of the chosen photos. selectPic replaces the whole list and delImage removes
     * single entries. When the list is not empty the post is a photo post, which releaseDynamic
     * checks before the video.
     */
    val localImgPathList = arrayListOf<String>()

    private val newDynamicPhotoAdapter by lazy { NewDynamicPhotoAdapter() }
    /**
     * Attached to the grid through ItemTouchHelper in initView; the second argument is passed as
     * null.
     */
    private val touchCallBack by lazy { DynamicPicDragHelperCallback(newDynamicPhotoAdapter, null) }

    /**
     * 提交加载框
     */
    val loadingDialog by lazy {
        // Cancelable, so the user can dismiss it during an upload; the save button's dismiss
        // listener then opens cancelUploadDialog.
        LoadingDialog.Builder(this)
            .setCancelable(true)
            .create()
    }

    /**
     * Id returned by UploadFileUtil.uploadFiles; -1 means no upload is tracked.
     */
    internal var uploadTaskId: Int = -1
    private val cancelUploadDialog by lazy {
        AlertDialog.Builder(this)
            .setMessage("正在上传中，你要取消上传吗？")
            .setNegativeButton("取消上传") { _, _ ->
                if (uploadTaskId != -1) {
                    UploadFileUtil.cancel(uploadTaskId)
                    // -1 marks that no upload is tracked. Both dialog buttons check for it.
                    uploadTaskId = -1
                }
            }
            .setPositiveButton("再等等吧") { _, _ ->
                if (uploadTaskId != -1) {
                    // Shows the loading dialog again. Its dismiss listener is still set, so
                    // dismissing it again brings this prompt back.
                    loadingDialog.show()
                }
            }
            .setCancelable(false)
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView(){
        // Content present (save enabled) asks before discarding; otherwise the screen closes
        // directly.
        ViewUtil.setOnClickCallback(binding.tvCancel){
            if(binding.btnSave.isEnabled){
                showGiveUpDialog()
            }else{
                finish()
            }
        }
        imageLauncher = initResultLauncher()
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context,3)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = newDynamicPhotoAdapter
        newDynamicPhotoAdapter.setListener(PhotoAdapterListener(this))
        ItemTouchHelper(touchCallBack).attachToRecyclerView(binding.recyclerView)
        binding.editContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                val content = binding.editContent.text.toString()
                // Live counter: for example, 12 typed characters show "12/250".
                binding.tvIndicator.text = content.length.toString() + "/250"
                toggleBtnSaveView()
            }
        })
        ViewUtil.setOnClickCallback(binding.btnSave){
            // The dialog must be showing before releaseDynamic, because the text-only path submits
            // without any upload step. The listener turns a user dismissal into the cancel-upload
            // prompt.
            loadingDialog.show()
            loadingDialog.setOnDismissListener{
                cancelUploadDialog.show()
            }
            releaseDynamic()
        }
        /**
         * 观察视频路径，有的话说明视频拍摄成功了
         */
        DynamicPublishHelper.videoCapturedPath.value = null
        DynamicPublishHelper.videoCapturedPath.observe(this){
            if(null != it){
                // The captured path is also placed in the photo adapter as one item;
                // layoutVideoView then hides the grid and shows the video layout.
                updateLoaclView(listOf(it))
                val videoSizeBean = VideoUtil.calculateSize(it)
                dynamicVideoBean = DynamicVideoBean(it,videoSizeBean.width,videoSizeBean.height,videoSizeBean.duration)
                layoutVideoView(dynamicVideoBean!!)
                binding.btnSave.isEnabled = true
                binding.btnSave.setTextColor(Color.parseColor(if(binding.btnSave.isEnabled) "#ffffff" else "#FFABABAB"))
            }
        }
    }

    /**
     * Clearing the listener first stops this dismissal from opening cancelUploadDialog. The
     * dismissals run through runOnUiThread because upload callbacks may arrive on another thread;
     * if already on the UI thread, the block runs at once.
     */
    internal fun dialogDismiss() {
        loadingDialog.setOnDismissListener(null)
        this@DynamicPublishActivity.runOnUiThread{
            loadingDialog.dismiss()
            if (cancelUploadDialog.isShowing) {
                cancelUploadDialog.dismiss()
            }
        }
    }

    /**
     * Only 0 counts as success. Any other code just closes the dialogs and keeps the screen, so
     * the user can submit again.
     */
    internal fun dealResultCode(resultCode : Int){
        dialogDismiss()
        if (resultCode == 0) {
            Util.showToast("动态发布成功，审核通过后可见")
            finish()
        }
    }

    /**
     * Rejects a video whose VideoUtil.getDuration value is below 3000 or whose byte length exceeds
     * sizeLimit*1024. For an integer sizeLimit of 51200, the limit is 52,428,800 bytes and the
     * toast shows 51200/1024 = 50. The dismiss listener is cleared on every call, so these
     * dismissals never open the cancel prompt.
     */
    private fun checkVideoValid(videoPath : String) : Boolean{
        val videoFile = File(videoPath)
        val videoDuration = VideoUtil.getDuration(videoFile)
        val sizeLimit = AppConfigs.get().ufileVideoUploadSizeLimit
        val limit = sizeLimit * 1024L
        loadingDialog.setOnDismissListener(null)
        return if (videoDuration < 3000L) {
            Util.showToast(getString(R.string.txt_support_video_max_ten))
            loadingDialog.dismiss()
            if (cancelUploadDialog.isShowing) {
                cancelUploadDialog.dismiss()
            }
            false
        } else if (videoFile.length() > limit) {
            Util.showToast(String.format(getString(R.string.support_files_up_xxx), (sizeLimit / 1024).toString()))
            loadingDialog.dismiss()
            if (cancelUploadDialog.isShowing) {
                cancelUploadDialog.dismiss()
            }
            false
        } else {
            true
        }
    }
    /**
     * 发布动态
     */
    private fun releaseDynamic(){
        // 0 means photos, 1 means video and 2 means text only. Photos are checked first, so a
        // video is ignored while any photo is chosen.
        var submitType = 2
        if(localImgPathList.isNotEmpty()){
            submitType = 0
            // The upload callback yields the uploaded keys, which are joined with commas into a
            // single string. The code then moves to the UI thread before reading the text field
            // and submitting.
            photoUpload(localImgPathList){
                val s = Util.listToString(it,",")
                runOnUiThread {
                    DynamicPublishHelper.releaseDynamic(this,submitType,binding.editContent.text.toString(),s){
                            resultCode -> dealResultCode(resultCode)
                    }
                }
            }
        }else if(dynamicVideoBean != null){
            submitType = 1
            dynamicVideoBean?.let { videoBean ->
                videoUpload(videoBean.path){
                    runOnUiThread {
                        // Index 0 is taken as the cover and index 1 as the video, matching the
                        // order in which videoUpload passes the files. Each entry gets
                        // "#width#height" appended; for example, key k with a 720x1280 video
                        // becomes "k#720#1280".
                        val videoCover = it[0] + "#" + videoBean.width + "#" + videoBean.height
                        val videoUrl = it[1] + "#" + videoBean.width + "#" + videoBean.height
                        DynamicPublishHelper.releaseDynamic(this,submitType,binding.editContent.text.toString(),"",videoUrl,videoCover){
                                resultCode -> dealResultCode(resultCode)
                        }
                    }
                }
            }
        }else{
            // No upload here; the loading dialog stays up until dealResultCode closes it.
            DynamicPublishHelper.releaseDynamic(this,submitType,binding.editContent.text.toString()){
                    resultCode -> dealResultCode(resultCode)
            }
        }
    }

    /**
     * Dispatches on the string type sent by the adapter listener, and unknown types are ignored. A
     * data value that is not the expected type throws ClassCastException: DynamicPhotoBean for a
     * delete, View for a click.
     */
    internal fun handleAdapterListener(type: String, data: Any?){
        when(type){
            "ITEM_PHOTO_DEL"->{
                delImage(data as DynamicPhotoBean)
            }
            "ITEM_ADD_CLICK"->{
                // Once photos exist, the add item goes straight to the picker; otherwise the user
                // chooses between adding photos and adding a video.
                if (localImgPathList.isNotEmpty()) {
                    selectPic()
                } else {
                    showDynamicDialog()
                }
            }
            "ITEM_PHOTO_CLICK"->{
                lookPhoto(data as View)
            }
        }
    }

    /**
     * 查看大图
     * @param itemView View
     */
    private fun lookPhoto(itemView: View){
        // If the tag is not a DynamicPhotoBean, data is null and indexOf passes -1 to the viewer.
        val data = itemView.tag as? DynamicPhotoBean

        // The view's toString makes the transition name unique to this view instance.
        itemView.transitionName = "transition${itemView}"
        val photos = ArrayList<PhotoViewerActivity.Photo>()
        for(data in newDynamicPhotoAdapter.ptoDataList){
            // Only type-101 items, the type updateLoaclView creates, are passed to the viewer.
            if(data.type == 101){
                photos.add(PhotoViewerActivity.Photo(data.path ?: "",data.path ?: ""))
            }
        }
        PhotoViewerActivity.to(this, itemView, photos,
        newDynamicPhotoAdapter.ptoDataList.indexOf(data)) { latestActivity, requestCode, resultCode, data ->
            //更新返回时的共享元素位置
            val id = data?.getIntExtra("position", -1) ?: -1

            // The viewer returns the position it ended on. Enter is postponed while the
            // shared-element name moves to the view now at that adapter position, so the return
            // animation lands on that photo. If the holder is off screen, the names stay as they
            // were.
            if(id != -1){
                latestActivity.postponeEnterTransition()
                val targetView: View? = binding.recyclerView.findViewHolderForAdapterPosition(id)?.itemView
                if(targetView != null){
                    val tmp = itemView.transitionName
                    itemView.transitionName = null
                    targetView.transitionName = tmp
                    // 800毫秒后重置transitionName，防止复用view
                    targetView.postDelayed({
                        targetView.transitionName = null
                    }, 800)
                }
                latestActivity.startPostponedEnterTransition()
            }
        }
    }

    /**
     * 删除图片
     * @param dynamicPhotoBean DynamicPhotoBean
     */
    private fun delImage(dynamicPhotoBean: DynamicPhotoBean){
        // Removes only the first matching path. The break also avoids a
        // ConcurrentModificationException from continuing to iterate after remove.
        for(path in localImgPathList){
            if(path == dynamicPhotoBean.path){
                localImgPathList.remove(path)
                break
            }
        }
        newDynamicPhotoAdapter.removeItem(dynamicPhotoBean)
        toggleBtnSaveView()
    }

    private fun toggleBtnSaveView(){
        runOnUiThread {
            // Enabled when there is any photo, any text or a video.
            binding.btnSave.isEnabled = localImgPathList.size != 0 || (binding.editContent.text?.length ?: 0) != 0 || dynamicVideoBean != null
            binding.btnSave.setTextColor(Color.parseColor(if(binding.btnSave.isEnabled) "#ffffff" else "#FFABABAB"))
        }
    }

    private fun showDynamicDialog(){
        // Each menu entry first requests its permission set, and the callback receives this
        // activity. The video entry also asks for RECORD_AUDIO.
        val dialog =   SheetDialog.Builder(this)
            .addMenu("添加图片") { _, _ ->
                PermissionUtil.requestPermissions(
                    lifecycle,
                    arrayOf(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                    ),
                    PhotoPermissionCallback(this)
                )
            }.addMenu("添加视频") { _, _ ->
                PermissionUtil.requestPermissions(
                    lifecycle,
                    arrayOf(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.RECORD_AUDIO",
                        "android.permission.CAMERA"
                    ),
                    VideoPermissionCallback(this)
                )
            }.create()
        dialog.show()
    }

    internal fun selectPic(){
        // The picker result replaces the list instead of appending to it; 9 is passed to the
        // picker.
        PhotoSelectActivity.selectPhoto(this, 9) { list ->
            localImgPathList.clear()
            localImgPathList.addAll(list)
            updateLoaclView(localImgPathList)
        }
    }
    /**
     * 注册回调获取视频路径
     */
    private fun initResultLauncher() = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Only RESULT_OK with a "video_path" list is handled, and its first entry is used. An
            // invalid video returns from the lambda and leaves the previous state unchanged.
            when(result.resultCode){
                Activity.RESULT_OK->{
                    data.let {
                        val source = it?.getStringArrayListExtra("video_path")
                        source?.let { video->
                            val videoPath = video[0]
                            if(!checkVideoValid(videoPath)) return@registerForActivityResult
                            val videoSizeBean = VideoUtil.calculateSize(videoPath)
                            dynamicVideoBean = DynamicVideoBean(videoPath,videoSizeBean.width,videoSizeBean.height,videoSizeBean.duration)
                            layoutVideoView(dynamicVideoBean!!)
                            binding.btnSave.isEnabled = true
                            binding.btnSave.setTextColor(Color.parseColor(if(binding.btnSave.isEnabled) "#ffffff" else "#FFABABAB"))
                        }
                    }
                }
            }
        }
    /**
     * 更新图片展示列表
     * @param localPathList List<String>
     */
    private fun updateLoaclView(localPathList: List<String>){
        // Button state here follows only the list; toggleBtnSaveView is the method that also
        // counts text and video.
        binding.btnSave.isEnabled = localPathList.isNotEmpty()
        binding.btnSave.setTextColor(Color.parseColor(if(localPathList.isNotEmpty()) "#ffffff" else "#FFABABAB"))
        val list = arrayListOf<DynamicPhotoBean>()
        for (localPath in localPathList) {
            list.add(DynamicPhotoBean(localPath, 101,true))
        }
        // Replaces the adapter's whole content with the new items.
        newDynamicPhotoAdapter.set(list)
    }
    /**
     * 上传图片
     */
    private fun photoUpload(localPathList: List<String>,callback: (List<String>) -> Unit) {
        // Compresses one image at a time, starting the next from the previous callback, and
        // uploads all results in a single call. For 3 paths: compress 0 and the counter goes to 1,
        // compress 1 and it goes to 2, compress 2 and it goes to 3; 3 is not below 3, so the
        // upload starts. The list must be non-empty, because the first call indexes element 0.
        val list = ArrayList<String>()
        val uploadPaths = ArrayList<String>()
        val intRef = Ref.IntRef()
        fun innerCompressImage(localPath: String) {
            // 逐张压缩，全部压缩完成后统一上传
            Util.compressImage(localPath) { path ->
                uploadPaths.add(path)
                intRef.element++
                if (intRef.element < localPathList.size) {
                    innerCompressImage(localPathList[intRef.element])
                } else {
                    list.clear()
                    // The id is stored so cancelUploadDialog can cancel this upload. A failure
                    // only closes the dialogs.
                    uploadTaskId = UploadFileUtil.uploadFiles(*uploadPaths.toTypedArray()) { success, _, keys, _ ->
                        if (success) {
                            callback.invoke(keys)
                        } else {
                            dialogDismiss()
                        }
                    }
                }
            }
        }
        innerCompressImage(localPathList[intRef.element])
    }

    /**
     * 上传视频
     * @param videoPath String
     */
    private fun videoUpload(videoPath: String,callback: (List<String>) -> Unit){
        // A frame from the video is saved as a temporary thumbnail. Thumbnail first and video
        // second is the order releaseDynamic relies on.
        val thumbPath: String = FileUtils.saveTempBitmap(VideoUtil.getLocalVideoBitmap(videoPath),FileUtils.getSavePathFile(this))
        val uploadPaths = ArrayList<String>()
        uploadPaths.add(thumbPath)
        uploadPaths.add(videoPath)
        uploadTaskId = UploadFileUtil.uploadFiles(*uploadPaths.toTypedArray()) { success, _, keys, _ ->
            if (success) {
                callback.invoke(keys)
            } else {
                dialogDismiss()
            }
        }
    }
    /**
     * 刷新视频布局
     * @param dynamicVideoBean DynamicVideoBean
     */
    private fun layoutVideoView(dynamicVideoBean: DynamicVideoBean){
        //删除视频回调
        ViewUtil.setOnClickCallback(binding.imgvVideoDel){
            // Deleting clears both the local bean and the shared selectedVideoPath, then shows the
            // photo grid again.
            this.dynamicVideoBean = null
            DynamicPublishHelper.selectedVideoPath.value = null
            binding.layoutVideo.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            toggleBtnSaveView()
        }
        //查看视频回调
        ViewUtil.setOnClickCallback(binding.imgvPlay){
            // Gives the preview a unique shared-element name for the video viewer transition.
            binding.imgvVideo.transitionName = "transitionName:${binding.imgvVideo}"
            val videoSizeBean = VideoUtil.calculateSize(dynamicVideoBean.path)
            VideoViewerActivity.to(
                this@DynamicPublishActivity,
                binding.imgvVideo,
                "file://${dynamicVideoBean.path}",
                "file://${dynamicVideoBean.path}",
                videoSizeBean.width,
                videoSizeBean.height)
        }
        binding.layoutVideo.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        val layoutVideoParams = binding.imgvVideo.layoutParams
        val videoSizeDP = 273
        // Each axis is capped at 273dp separately, so the aspect ratio is not kept. If dp2px(273)
        // returns 819, a 1080x1920 video gets 819x819 and a 480x360 video keeps 480x360.
        layoutVideoParams.width = if(dynamicVideoBean.width > OSSImageUtil.dp2px(videoSizeDP)) OSSImageUtil.dp2px(videoSizeDP) else dynamicVideoBean.width
        layoutVideoParams.height = if(dynamicVideoBean.height > OSSImageUtil.dp2px(videoSizeDP)) OSSImageUtil.dp2px(videoSizeDP) else dynamicVideoBean.height

        binding.imgvVideo.layoutParams = layoutVideoParams
        // Glide loads a preview from the local file URI and shows the placeholder while loading or
        // on error.
        Glide.with(binding.imgvVideo)
            .load("file://${dynamicVideoBean.path}")
            .apply(RequestOptions()
                .error(R.drawable.chat_image_message_placeholder)
                .placeholder(R.drawable.chat_image_message_placeholder)
            ).into(binding.imgvVideo)
    }

    override fun onBackPressed() {
        // Same rule as the cancel button: ask first when there is content.
        if(binding.btnSave.isEnabled){
            showGiveUpDialog()
        }else{
            super.onBackPressed()
        }
    }
    /**
     * "继续编辑" only closes the dialog; "放弃" finishes without saving.
     */
    private fun showGiveUpDialog(){
        AlertDialog.Builder(this)
            .setTitle("你要放弃发布吗？")
            .setNegativeButton("继续编辑") { _, _ ->

            }.setPositiveButton("放弃") { _, _ ->
              finish()
            }.create().show()
    }

}
