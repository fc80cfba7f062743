/*
 * Converts durations into either clock text or a coarse "ago" label. connectingTime works on
 * seconds, getTimeFormatText on a millisecond difference with 31-day months and 372-day years, and
 * testPassedTime on two millisecond instants, using 365-day years and no month bucket.
 */
package com.rendalia.tianmi.tools.convert

object TimeUtils {

    private const val YEAR_SECONDS: Long = 31536000
    private const val MINUTE_SECONDS: Long = 60
    private const val DAY_SECONDS: Long = 86400
    private const val HOUR_SECONDS: Long = 3600
    /**
     * Millisecond units for getTimeFormatText. month is fixed at 31 days and year at 12 of those.
     */
    private const val minute = 60 * 1000L //1分钟
    private const val hour = 60 * minute // 1小时
    private const val day = 24 * hour // 1天
    private const val month = 31 * day // 月
    private const val year = 12 * month // 年


    /**
     * 将秒格式化输出
     */
    fun connectingTime(time: Long?): String {
        // Null or negative input gives "" and zero gives "00:00". The local minute and hour below
        // shadow the constants.
        if (time == null) return ""
        if (time < 0)
            return ""
        if (time == 0L) {
            return "00:00"
        }
        val second = time % MINUTE_SECONDS
        val minute = time / MINUTE_SECONDS % MINUTE_SECONDS
        val hour = time / HOUR_SECONDS
        return if (hour <= 0) {
            String.format("%02d:%02d", minute, second)
        } else {
            String.format("%02d:%02d:%02d", hour, minute, second)
        }
    }

    /**
     * diff is in milliseconds. Strict comparisons pick the largest unit exceeded and floor the
     * count, so exactly 60000 gives "刚刚" and 90000 gives "1分钟前".
     */
    fun getTimeFormatText(diff: Long): String {
        when {
            diff > year -> {
                val r = diff / year
                return r.toString() + "年前"
            }
            diff > month -> {
                val r = diff / month
                return r.toString() + "个月前"
            }
            diff > day -> {
                val r = diff / day
                return r.toString() + "天前"
            }
            diff > hour -> {
                val r = diff / hour
                return r.toString() + "个小时前"
            }
            diff > minute -> {
                val r = diff / minute
                return r.toString() + "分钟前"
            }
            else -> return "刚刚"
        }
    }

    fun testPassedTime(nowMilliseconds: Long, oldMilliseconds: Long): String {
        // The gap is in whole seconds. Strict comparisons mean exactly 3600 seconds gives "60分钟前",
        // while 7200 seconds gives "2小时前".
        val time = (nowMilliseconds - oldMilliseconds) / 1000
        val statusTime: String
        if (time > YEAR_SECONDS) {
            statusTime = (time / YEAR_SECONDS).toString() + "年前"
        } else if (time > DAY_SECONDS) {
            statusTime = (time / DAY_SECONDS).toString() + "天前"
        } else if (time > HOUR_SECONDS) {
            statusTime = (time / HOUR_SECONDS).toString() + "小时前"
        } else if (time > MINUTE_SECONDS) {
            statusTime = (time / MINUTE_SECONDS).toString() + "分钟前"
        } else {
            statusTime = "刚刚发布"
        }
        return statusTime
    }

}
