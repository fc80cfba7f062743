package com.rendalia.tianmi.tools

import com.rendalia.tianmi.tools.convert.TimeDateUtils

/**
 * The time texts of TimeUtils and TimeDateUtils under the one name their callers use.
 */
object TimeDateUtil {
    fun testPassedTime(nowMilliseconds: Long, oldMilliseconds: Long): String =
        TimeUtils.testPassedTime(nowMilliseconds, oldMilliseconds)

    fun connectingTime(time: Long?): String = TimeUtils.connectingTime(time)

    fun fixT1v1LinkingTime(time: Long?): Long = TimeUtils.fixT1v1LinkingTime(time)

    fun getDate(milSecond: Long?, pattern: String): String = TimeDateUtils.format(milSecond, pattern)

    fun timeDesc(time: Long?, pattern: String): String = time.timeDesc(pattern)
}
