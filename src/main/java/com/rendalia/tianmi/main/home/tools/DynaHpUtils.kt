/*
 * Drives publishing a post from the home screen: picking photos, picking or recording a video, and
 * resuming a saved draft. Entry points either reopen a draft kept in SharedPreferences or start a
 * picker. Pickers return through handleActivityResult or handlePrivatePicActivityResult, which
 * forward the chosen files to the publish or private-image screens. State lives on the singleton
 * between calls: mVideoPath carries the chosen video from the picker or recorder into onVideoTake.
 * memberids carries the member id from uploadPrivatePic to the later private-photo result.
 */
package com.rendalia.tianmi.main.home.tools

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.bean.circle.DynamicEditHistory
import com.rendalia.tianmi.main.VideoRecordActivity
import com.rendalia.tianmi.main.home.feeds.publish.PublishDynaFunctionActivity
import com.rendalia.tianmi.main.home.feeds.publish.SelectedPicFunctionActivity
import com.rendalia.tianmi.main.personal.others.AlbumUtils
import com.rendalia.tianmi.main.personal.others.VideoDurationUtil
import com.rendalia.tianmi.main.personal.secret.pic.MinePrivateImgListActivity
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.widgets.dialog.SheetDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File

object DynaHpUtils {

    fun handleActivityResult(
        context: FragmentActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Anything but RESULT_OK, such as a cancelled picker, is ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                // Publishes whatever mVideoPath already holds; if it is null, onVideoTake does
                // nothing.
                RequestCode.TAKE_VIDEO -> {
                    log("DynaHpUtils handleActivityResult onVideoTake")
                    onVideoTake(context)
                }

                RequestCode.TAKE_PHOTO -> {
                    if (data != null) {
                        // The "Path" extra is asserted non-null, so a result without it throws.
                        PublishDynaFunctionActivity.startPic(
                            context,
                            data.getStringArrayListExtra("Path")!!, -1, 0
                        )
                    }
                }

                143 -> {
                    // The recorder's callback stores the path before onVideoTake reads it, so this
                    // order is required.
                    VideoRecordActivity.handleOnActivityResult(requestCode, resultCode, data) { videoPath ->
                        mVideoPath = videoPath
                        onVideoTake(context)
                    }
                }


            }
        }
    }

    /**
     * 开始发布动态
     */
    fun create(context: FragmentActivity) {
        analytics("BlogPublishBtnCli")

        val dynamicInfoStr = SharedPreferencesUtils.getInstance()
            .getString("HISTORY_EDIT_DYNAMIC")
        // An empty or missing draft opens the photo picker; otherwise the saved draft reopens in
        // mode 0.
        if (TextUtils.isEmpty(dynamicInfoStr)) {
            takePhoto(false, context)
        } else {
            PublishDynaFunctionActivity.startHis(context, dynamicInfoStr!!, 0)
        }
    }

    // region 发布动态，选择图片

    private var memberids: Int = 0

    /**
     * 上传私密图片，仅图片
     */
    fun uploadPrivatePic(context: FragmentActivity, memberid: Int) {
        // Must be set before the picker opens, since handlePrivatePicActivityResult reads it when
        // the photos come back.
        memberids = memberid
        takePhoto(false, context)
    }

    fun handlePrivatePicActivityResult(
        context: FragmentActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Unlike handleActivityResult, this does not check resultCode; it only needs non-null
        // data.
        when (requestCode) {
            RequestCode.TAKE_PHOTO -> {
                if (data != null) {
                    MinePrivateImgListActivity.startActivity(
                        context,
                        data.getStringArrayListExtra("Path")!!,
                        memberids
                    )
                }
            }
        }
    }

    /**
     * 选择图片
     */
    private fun takePhoto(isGranted: Boolean, context: FragmentActivity) {

        // isGranted marks the retry after a permission request. If access is still missing on that
        // pass, the method returns instead of asking again, so a denial cannot loop.
        if (RxPermissions(context).isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            // 已授权
            SelectedPicFunctionActivity.start(context, 0)

        } else {
            // 尚未授权
            if (isGranted) {
                return
            }

            // The request's outcome is not inspected; re-entering with true re-checks the real
            // permission state. The subscription is tied to the activity lifecycle.
            RxPermissions(context)
                .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { permission ->
                    takePhoto(true, context)
                }.bindLifecycle(context)
        }

    }

    // endregion

    // region 视频

    var mVideoPath: String? = null

    /**
     * 录制视频
     */
    fun isVideoFileExist(context: FragmentActivity) {
        val videoDraft =
            SharedPreferencesUtils.getInstance().getString("HISTORY_EDIT_VIDEO_PATH_DYNAMIC")
        // No saved video draft goes straight to the album or recorder choice.
        if (TextUtils.isEmpty(videoDraft)) {
            startVideo(context)
        } else {
            val info = fromJson(videoDraft!!, DynamicEditHistory::class.java)
            // If the draft JSON cannot be parsed into DynamicEditHistory, nothing happens and the
            // draft stays stored.
            if (info != null) {
                // A draft is resumed only while its video file still exists on disk.
                if (File(info.videoUrl).exists()) {
                    PublishDynaFunctionActivity.startHis(context, videoDraft, 1)
                } else {
                    startVideo(context)
                    // A draft whose file is gone is removed so it is not offered again.
                    SharedPreferencesUtils.getInstance()
                        .removeKey("HISTORY_EDIT_VIDEO_PATH_DYNAMIC")
                }
            }
        }
    }

    private fun startVideo(context: FragmentActivity) {
        SheetDialog.Builder(context)
            .addMenu(getString(R.string.choose_from_phone_album)) { _, _ ->
                analytics("post_start_video_album")
                AlbumUtils.init(3, context, false,
                    callback = object : AlbumUtils.OnSelectCallback {

                        override fun selectSuccess(file: File) {
                            val duration: Long = VideoDurationUtil.getDuration(file)
                            // The configured limit times 1024 is compared with file.length() in
                            // bytes: a limit of 20480 allows 20,971,520 bytes, and the toast shows
                            // 20480 / 1024 = 20.
                            val maxSize =
                                AppConfigs.get().ufileVideoUploadSizeLimit * 1024L//上传限制的视频最大大小
                            // Durations are in milliseconds: 2500 is rejected, while 3000 and
                            // 30000 both pass.
                            if (duration < 3 * 1000) {
                                // Each rejection clears mVideoPath, so a later TAKE_VIDEO result
                                // cannot publish a stale choice.
                                mVideoPath = null
                                getString(R.string.txt_support_video_max_ten).showToast()
                            } else if (duration > 30 * 1000) {
                                mVideoPath = null
                                "动态视频最长30秒".showToast()
                            } else if (file.length() > maxSize) {
                                mVideoPath = null
                                String.format(
                                    getString(R.string.support_files_up_xxx),
                                    (AppConfigs.get().ufileVideoUploadSizeLimit / 1024).toString()
                                ).showToast()
                            } else {
                                mVideoPath = file.absolutePath
                                // Only an accepted file reaches onVideoTake, which passes its path
                                // to the publish screen.
                                DynaHpUtils.onVideoTake(context)
                            }
                        }

                        override fun uploadSuccess(file: String) {
                        }

                    })
            }
            .addMenu(getString(R.string.record_now)) { _, _ ->
                analytics("post_start_video_record")
                VideoRecordActivity.startActivityForResult(context)
            }
            .create().show()
    }

    internal fun onVideoTake(context: FragmentActivity) {
        log("DynaHpUtils onVideoTake $mVideoPath")

        // The same path is passed for both video arguments; a null path opens nothing.
        mVideoPath?.let { path ->
            PublishDynaFunctionActivity.startVideo(context, path, path, 1)
        }
    }

    // endregion

}
