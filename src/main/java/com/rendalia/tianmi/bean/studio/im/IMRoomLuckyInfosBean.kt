/*
 * Holds a lucky-event id with server start and expiry times, each shifted by liveServerTimeOffset
 * before comparison with the device clock. Every derived property reads the clock when accessed,
 * so repeated reads can differ.
 */
package com.rendalia.tianmi.bean.studio.im

import com.rendalia.tianmi.main.see.video.rooms.liveServerTimeOffset

/**
 * 福源相关
 */
data class IMRoomLuckyInfosBean(
        // 福源id
        val id: Int,
        // 开始时间戳(毫秒)（仅用来做相对时间差对比）
        val startTimestamp: Long,
        // 过期时间戳(毫秒)（仅用来做相对时间差对比）
        val expiredTimestamp: Long
)
{
    // 按服务器时间偏移校正后的结束时间戳
    private fun expiredTimestamp(): Long = this.expiredTimestamp + liveServerTimeOffset

    // 按服务器时间偏移校正后的开始时间戳
    private fun startTimestamp(): Long = this.startTimestamp + liveServerTimeOffset

    // 福源过期剩余时间(毫秒)（0 表示已过期）
    val expireTime: Long
        get() = (expiredTimestamp() - System.currentTimeMillis()).coerceAtLeast(0L)

    // 福源开始倒计时(秒)（已开始则为 0）
    val countdown: Int
        get() = (startTimestamp() - System.currentTimeMillis()).div(1000).coerceAtLeast(0).toInt()

    // 福源是否开始了
    val active: Boolean
        get()
        {
            // Active means start <= now < expired: with start 1000, expired 5000 and now 5000,
            // active is false and expired is true.
            val start = startTimestamp()
            val expired = expiredTimestamp()
            val now = System.currentTimeMillis()
            return start <= now && now < expired
        }

    // 福源是否失效了
    val expired: Boolean
        get() = System.currentTimeMillis() >= expiredTimestamp()

    companion object
    {
        // 福源开始时间戳升序
        val SORT_START_TIMESTAMP: Comparator<IMRoomLuckyInfosBean> by lazy {
            Comparator<IMRoomLuckyInfosBean> { left, right ->
                when
                {
                    // Uses raw timestamps, since the shared offset cancels out. Returns 1 when
                    // left starts later, otherwise -1.
                    right.startTimestamp < left.startTimestamp -> 1
                    else                                       -> -1
                }
            }
        }
    }
}
