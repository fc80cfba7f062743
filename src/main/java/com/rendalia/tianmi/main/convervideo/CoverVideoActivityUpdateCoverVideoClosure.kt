/*
 * Completion callback that ignores the API result and only logs that the cover video update was
 * saved.
 */
package com.rendalia.tianmi.main.convervideo

import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.bean.api.ApiResult

internal object CoverVideoActivityUpdateCoverVideoClosure : (ApiResult<Any>) -> Unit {
    override fun invoke(result: ApiResult<Any>) {
        DebugLog.d("封面视频 保存更新成功")
    }
}
