/*
 * After an upload succeeds, registers each returned remote URL with the view model, using the
 * width and height measured from the matching local file, and reloads the list once each
 * registration succeeds.
 */
package com.rendalia.tianmi.main.convervideo

import com.rendalia.tianmi.tools.VideoUtil
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.showToast

internal class CoverVideoActivityUpdateLoaclViewClosure(private val validPathList: List<String>, private val activity: CoverVideoActivity) : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        showToast("视频上传成功")
        for (index in it.indices) {
            // Remote URLs are matched to local paths by position, so both lists must have the same
            // order and length, or indexing validPathList throws.
            val bean = VideoUtil.calculateSize(validPathList[index])
            activity.viewModel.uploadCoverVideo(it[index], bean.width, bean.height) {
                DebugLog.d("封面视频 接口成功")
                activity.queryRecylerData(true)
            }
        }
    }
}
