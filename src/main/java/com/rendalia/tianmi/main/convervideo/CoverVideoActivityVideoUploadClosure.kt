/*
 * Turns upload status events into a single success callback that receives the remote URLs, and
 * logs failures.
 */
package com.rendalia.tianmi.main.convervideo

import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.UploadFileUtil

internal class CoverVideoActivityVideoUploadClosure(private val callback: (List<String>) -> Unit) : (UploadFileUtil.UploadStatus, Long, Long, List<String>) -> Unit {
    override fun invoke(status: UploadFileUtil.UploadStatus, progress: Long, total: Long, remoteUrls: List<String>) {
        // Progress and total are never read, so progress updates and any other status reach the
        // empty else branch and do nothing.
        when (status) {
            UploadFileUtil.UploadStatus.SUCCESS -> {
                DebugLog.d("封面视频 上传成功 $remoteUrls")
                callback(remoteUrls)
            }
            UploadFileUtil.UploadStatus.FAILED -> DebugLog.d("封面视频 上传失败")
            else -> {
            }
        }
    }
}
