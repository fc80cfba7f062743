package com.rendalia.tianmi.main.convervideo

import com.rendalia.tianmi.tools.logger.DebugLog

/**
 * Logging only; it does not refresh the list or report anything to the user.
 */
internal object CoverVideoActivityUpdateCoverVideoClosure : () -> Unit {
    override fun invoke() {
        DebugLog.d("封面视频 保存更新成功")
    }
}
