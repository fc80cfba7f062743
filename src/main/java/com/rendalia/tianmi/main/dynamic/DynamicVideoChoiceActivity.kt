/*
 * Lists the device's mp4 and avi videos in a three-column grid whose header cell opens video
 * recording. Tapping a video reads its size, rotation and duration and publishes a
 * DynamicVideoBean to a DynamicViewModel shared through the App instance, then closes the screen.
 * A recorded video's path comes back through onActivityResult and is published the same way. The
 * shared ViewModel carries the result to other screens, because the activity never calls
 * setResult. yoLiveInitialViews must seed the "all" folder before getVideos fills it and before
 * the adapter receives its list.
 */
package com.rendalia.tianmi.main.dynamic

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.personal.DynamicVideoBean
import com.rendalia.tianmi.main.VideoRecordActivity
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.getScreenWidth
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.imagecropper.ImageCropperHelper
import kotlinx.android.synthetic.main.activity_video_choice.*
import java.io.File

class DynamicVideoChoiceActivity : PureBaseActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DynamicVideoChoiceActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Request code that dispatchTakeVideoIntent passes with the system video capture intent.
         */
        const val REQUEST_VIDEO_CAPTURE = 1
    }

    private lateinit var context: Context
    private lateinit var picAdapter: SelectedAlbumVideoApt
    /**
     * Kept across recreation under the "path" key. isInitialized is checked before saving because
     * the field may never have been assigned.
     */
    private lateinit var picture: File
    /**
     * Scoped to the application rather than this activity, so the same DynamicViewModel instance
     * outlives the screen and is shared with any code that obtains it the same way.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            getAppContext() as App
        ).get(DynamicViewModel::class.java)
    }
    /**
     * Passed to the adapter as its selection limit.
     */
    private var MAX_NUM = 1
    /**
     * Index 0 is always the "all videos" folder added in yoLiveInitialViews. selectFolder indexes
     * into this list.
     */
    val dirPaths = ArrayList<VideoFilePathHp>()
    private var imageAll = VideoFilePathHp()
    private var currentImageFolder = VideoFilePathHp()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_choice)
        yoLiveInitialViews()
    }

    override fun onBackPressed() {
        // A true result means an open cropper used up this back press.
        if (ImageCropperHelper.tryCloseCropper())   // 是否已经取消裁剪
            return
        // Goes through the back button's own click handler, which finishes the activity.
        imgv_back!!.performClick()
    }

    // 选中相册 回调
    public fun selectFolder(position: Int) {
        // The position must be a valid index into dirPaths. Only the title changes here, not the
        // adapter's items.
        currentImageFolder = dirPaths[position]
        tv_title.text = currentImageFolder.name
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!this::picture.isInitialized) return
        outState.putString("path", picture.absolutePath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The field is restored only when a path was actually saved.
        savedInstanceState.getString("path")?.let {
            picture = File(it)
        }
    }

    private fun initVideoData(videoPath: String) {
        val media = MediaMetadataRetriever()
        media.setDataSource(videoPath)
        var videoWidth =
            media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)//宽和高
        var videoHeight =
            media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)//宽和高
        val rotation =  media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
        // The duration arrives in milliseconds and integer division truncates it to whole seconds,
        // so 12345 ms becomes 12. Missing metadata makes valueOf throw.
        val duration = java.lang.Long.valueOf(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000//时长
        // Width and height are swapped only when rotation is 90 or 270, and kept as reported for any
        // other rotation. A missing rotation, width or height throws.
        if (rotation!!.toInt() % 180 != 0) {// 旋转90/270时宽高互换
            val record = videoWidth
            videoWidth = videoHeight
            videoHeight = record
        }
        // For example, a phone clip reported as 1920 by 1080 with rotation 90 yields width 1080
        // and height 1920.
        val width = videoWidth!!.toInt()
        val height = videoHeight!!.toInt()
        DebugLog.d("动态视频 点击 $videoPath $width $height ${duration.toInt()}")


        // The observer registered in yoLiveInitialViews also sees this non-null value and calls
        // finish.
        viewModel.selectedVideoPath.value = DynamicVideoBean(videoPath,width,height,duration.toInt())

        finish()

    }

    //初始化
    private fun yoLiveInitialViews() {
        context = this
        imageAll = VideoFilePathHp()
        // The dir setter also sets name to the text after the last slash, so selectFolder(0) shows
        // 全部照片 as the title.
        imageAll.dir = "/全部照片"
        val hp = imageAll
        currentImageFolder = hp
        dirPaths.add(hp)

        // 返回
        imgv_back!!.setOnClickCallback {
            finish()
        }

        // Must run before addData so that imageAll.images is already filled from MediaStore.
        getVideos()
        picAdapter = SelectedAlbumVideoApt(MAX_NUM)
        rv_pictures.adapter = picAdapter
        rv_pictures.layoutManager = GridLayoutManager(context, 3)
        picAdapter.addData(imageAll.images)
        //初始化本地视频完成


        picAdapter.setOnItemChildClickListener { _, view, position ->
             DebugLog.d("动态 视频 点击Item")
            // Only the cell's square_video_item child click is registered in convert. The play
            // icon is handled inside the adapter instead.
            if (view.id == R.id.square_video_item) {
                picAdapter.apply {
                    val path =  getItem(position)!!.path
                    initVideoData(path)
                }
            }
        }


        // 头部：录制视频入口
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.item_take_video, null)
        // The header view is inflated without a parent, so it has no layout params until
        // addHeaderView places it in the adapter's header layout. The LinearLayout.LayoutParams
        // cast below depends on that order.
        picAdapter.addHeaderView(v)

        v.layoutParams = (v.layoutParams as LinearLayout.LayoutParams).apply {

            // Makes a square cell the size of one grid column. For example, a 1080 px screen with
            // dpToPx(38) = 114 gives (1080 - 114) / 3 = 322 px.
            width = (getScreenWidth() - dpToPx(38)) / 3
            height = (getScreenWidth() - dpToPx(38)) / 3
        }
        v.setOnClickCallback {
            // The recording result is handled in onActivityResult.
            VideoRecordActivity.startActivityForResult(this@DynamicVideoChoiceActivity)
        }

        viewModel.selectedVideoPath.observe(this) {
            // Null values are ignored. Any non-null value closes the screen, including one the
            // shared ViewModel already holds when this observer becomes active.
            it?:return@observe
            finish()
            DebugLog.d("动态视频 收到选中通知")
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
          // Only request code 143 is passed to VideoRecordActivity. The lambda's value is stored
          // in videoCapturedPath for observers of the shared ViewModel.
          if(requestCode == 143){
              VideoRecordActivity.handleOnActivityResult(requestCode,resultCode,data){
                      DebugLog.d("视频录制完成 onActivityResult $it")
                  viewModel.videoCapturedPath.value = it
                  finish()
              }

          }
    }


    private fun dispatchTakeVideoIntent() {
        Intent(MediaStore.ACTION_VIDEO_CAPTURE).also { takeVideoIntent ->
            takeVideoIntent.resolveActivity(packageManager)?.also {
                startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE)
            }
        }
    }

    // 获取相册
    private fun getVideos() {
        // A null projection returns every column. Rows are limited to the two MIME types and
        // sorted by title.
        val mCursor = contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
            MediaStore.Video.Media.MIME_TYPE + "=? or "
                    + MediaStore.Video.Media.MIME_TYPE + "=?",
            arrayOf("video/mp4", "video/avi"),
            MediaStore.Images.Media.TITLE
        )
        // A null cursor skips the loop entirely, leaving imageAll.images empty.
        while (mCursor != null && mCursor.moveToNext()) {
            val path =
                mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA)) // 文件路径
            imageAll.images.add(VideoChild(path))
            DebugLog.d("视频路径 $path")
        }
        mCursor?.close()
        println("视频 ${imageAll.images.size} = ${imageAll.images}")
    }
}
