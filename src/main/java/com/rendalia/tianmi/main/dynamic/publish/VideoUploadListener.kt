/*
 * Reacts to video upload status events. On failure it shows a toast and closes the activity's
 * dialog. On success it hands the remote URLs to the callback. Any other status is ignored, and so
 * are the current and total counts.
 */
package com.rendalia.tianmi.main.dynamic.publish

import com.rendalia.tianmi.tools.UploadFileUtil
import com.rendalia.tianmi.tools.Util

class VideoUploadListener(
    private val callback: (List<String>) -> Unit,
    private val activity: DynamicPublishActivity
) :
    (UploadFileUtil.UploadStatus, Long, Long, List<String>) -> Unit {
    override fun invoke(
        uploadStatus: UploadFileUtil.UploadStatus,
        current: Long,
        total: Long,
        remoteUrls: List<String>
    ) {
        when (uploadStatus) {
            UploadFileUtil.UploadStatus.FAILED -> {
                Util.showToast("网络不佳，请稍后再试")
                activity.dialogDismiss()
            }
            UploadFileUtil.UploadStatus.SUCCESS -> {
                callback.invoke(remoteUrls)
            }
            else -> {

            }
        }
    }
}
