/*
 * Throttles join handling per room. intercept lets the first call for a room through, then blocks
 * later calls for that room until more than 60 seconds have passed since the last call it let
 * through.
 */
package com.rendalia.tianmi.main.see.tools

import android.util.SparseArray
import com.rendalia.tianmi.main.see.msg.IMMessage

@Deprecated("")
object JoinedTheLiveMessageFilter {
    private val lastJoinedTime = SparseArray<Long>()
    private var filterTimestamp = 0L

    fun intercept(roomNo: Int): Boolean {
        // A room never seen reads as 0, so its first call always passes. Blocked calls do not
        // refresh the stored time, so a stream of calls cannot keep a room blocked for good.
        val lastJoined = lastJoinedTime[roomNo] ?: 0L
        if (System.currentTimeMillis() - lastJoined > 60_000) {
            lastJoinedTime.put(roomNo, System.currentTimeMillis())
            return false
        }
        return true
    }

    @Suppress("unused")
    @Deprecated("不使用该逻辑")
    private fun intercept(message: IMMessage): Boolean {
        val user = message.user ?: return true
        if (user.vipLevel > 0 || user.fbLevel > 0 || user.financeLevel >= 1) {
            return false
        }
        //拦截30秒此消息
        if (System.currentTimeMillis() - filterTimestamp < 30_000) {
            return true
        }
        filterTimestamp = System.currentTimeMillis()
        return false
    }
}
