/*
 * Carries the fate countdown state and turns the remaining time into display text.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.tools.TimeDateUtil

data class TodayFateBean(
    val fateStatus: Int, // 1 3
    val fateTime: Long, // 当前时间到有缘人时间的毫秒数。
    val fateButton: String?,//按钮文案
    var updateTime: Long? = 0,
) {

    /**
     * A negative fateTime is clamped to zero, so -500 becomes 0.
     */
    val leftTimestamp: Long
        get() = Math.max(0, fateTime)

    val leftTimeDesc: String get() {
        // Integer division turns milliseconds into whole seconds before formatting, so 1500
        // becomes 1.
        return TimeDateUtil.connectingTime(TimeDateUtil.fixT1v1LinkingTime(leftTimestamp/1000))
    }

}
