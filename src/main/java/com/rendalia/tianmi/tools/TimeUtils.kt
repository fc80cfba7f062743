/*
 * Turns counts of seconds or milliseconds into clock-style strings and relative "time ago" labels.
 * The second-based constants serve fixT1v1LinkingTime and testPassedTime. The millisecond
 * constants serve getTimeFormatText, where a month is 31 days and a year is 372 days (12 × 31).
 * Each label method checks from the largest unit down and divides by the first unit the value
 * strictly exceeds.
 */
package com.rendalia.tianmi.tools

object TimeUtils {

    private const val MINUTE_SECONDS = 60L
    private const val HOUR_SECONDS = MINUTE_SECONDS * 60L
    private const val DAY_SECONDS = HOUR_SECONDS * 24L
    private const val YEAR_SECONDS = DAY_SECONDS * 365L
    /**
     * 20 hours in seconds (72000), so fixT1v1LinkingTime reads its input as seconds.
     */
    private const val hour20 = 20L * HOUR_SECONDS

    private const val minute = 60 * 1000L
    private const val hour = 60 * 60 * 1000L
    private const val day = 24 * 60 * 60 * 1000L
    private const val month = 31 * 24 * 60 * 60 * 1000L
    private const val year = 372 * 24 * 60 * 60 * 1000L

    /**
     * 对1v1视频连接时长做修正 如果超过20小时或小于0 则返回0
     */
    fun fixT1v1LinkingTime(time: Long?): Long {
        time ?: return 0
        when {
            time < 0      -> {
                return 0
            }
            // 72000 is kept and 72001 gives 0.
            time > hour20 -> {
                return 0
            }
        }
        return time
    }

    /**
     * 连接时长
     */
    fun connectingTime(time: Long?): String {
        time ?: return ""
        when {
            time < 0L  -> {
                return ""
            }
            time == 0L -> {
                return "00:00"
            }
        }
        // Input is seconds. For example 3661 gives "01:01:01", and 59 gives "00:59".
        val second = time % 60
        val minute = (time / 60) % 60
        val hour = time / 3600
        return if (hour <= 0) String.format("%02d:%02d", minute, second) else String.format("%02d:%02d:%02d", hour, minute, second)
    }

    /**
     * 返回相对现在的时间
     */
    fun getTimeFormatText(diff: Long): String {
        // diff is in milliseconds and each test is strict. Exactly 60000 ms falls through to the
        // fallback text. 40 days exceeds 31 days and gives 1 month; 90 minutes gives 1 hour.
        return when {
            diff > year   -> {
                return "${diff / year}年前"
            }
            diff > month  -> {
                return "${diff / month}个月前"
            }
            diff > day    -> {
                return "${diff / day}天前"
            }
            diff > hour   -> {
                return "${diff / hour}个小时前"
            }
            diff > minute -> {
                return "${diff / minute}分钟前"
            }
            else          -> {
                return "刚刚"
            }
        }
    }

    /**
     * 返回已过去的时长描述 传入参数是毫秒 不足1秒忽略
     */
    fun testPassedTime(nowMilliseconds: Long, oldMilliseconds: Long): String {
        // Integer division drops leftover milliseconds. Here there is no month step, so 364 days
        // shows as days and 400 days as 1 year. A negative difference reaches the fallback text.
        val time = (nowMilliseconds - oldMilliseconds) / 1000
        return when {
            time > YEAR_SECONDS -> {
                "${time / YEAR_SECONDS}年前"
            }
            time > DAY_SECONDS  -> {
                "${time / DAY_SECONDS}天前"
            }
            time > HOUR_SECONDS -> {
                "${time / HOUR_SECONDS}小时前"
            }
            time > MINUTE_SECONDS -> {
                "${time / MINUTE_SECONDS}分钟前"
            }
            else                -> {
                "刚刚发布"
            }
        }
    }
}
