/*
 * Turns a millisecond timestamp into a relative Chinese label and picks past or future wording by
 * the sign of its distance from now. Gaps under 30 minutes print "just now" or a minute count.
 * Larger gaps compare the calendar fields of the timestamp with those of the current time to
 * choose today, an adjacent day, a day count within the same month, or a full date.
 */
package com.rendalia.tianmi.tools

import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.abs

/**
 * Desc:格式化输出单位
 */
object AppTimeFormat {

    fun timeState(_timestamp: Long): String {
        var timestamp = System.currentTimeMillis() - _timestamp

        val oneMinute = 60000L
        val oneHour = 30 * oneMinute
        val time: String

        val timeFormat: Array<String>
        // Only the distance is flipped; the calendar checks below still use the original
        // _timestamp.
        if (timestamp < 0) {
            timestamp = 0 - timestamp
            timeFormat = arrayOf("即将", "分钟后", "今天 HH:mm", "明天 HH:mm", "d天后")
        } else {
            timeFormat = arrayOf("刚刚", "分钟前", "今天 HH:mm", "昨天 HH:mm", "d天前")
        }

        if (timestamp < oneMinute) {
            time = timeFormat[0]
        } else if (timestamp < oneHour) {
            time = (timestamp / 1000 / 60).toString() + timeFormat[1]
        } else {
            val now = Calendar.getInstance()
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = _timestamp
            if (calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)
            ) {
                time = SimpleDateFormat(timeFormat[2]).format(calendar.time)
            } else if (calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                && abs(calendar.get(Calendar.DAY_OF_MONTH) - now.get(Calendar.DAY_OF_MONTH)) == 1
            ) {
                time = SimpleDateFormat(timeFormat[3]).format(calendar.time)
            } else if (calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == now.get(Calendar.MONTH)
            ) {
                // The branches above take days 0 and 1, so this is at least 2. With now on the
                // 15th and the timestamp on the 10th, day is 5, and the next lines print 5天前 by
                // writing 5 into the day-of-month field and formatting only d.
                val day = abs(now.get(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH))
                if (day < 30) {
                    calendar.set(Calendar.DAY_OF_MONTH, day)
                    time = SimpleDateFormat(timeFormat[4]).format(calendar.time)
                } else {
                    time = SimpleDateFormat("yyyy年M月d日").format(calendar.time)
                }
            } else {
                time = SimpleDateFormat("yyyy年M月d日").format(calendar.time)
            }
        }
        return time
    }
}
