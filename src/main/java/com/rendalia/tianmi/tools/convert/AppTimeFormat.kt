/*
 * Turns a millisecond timestamp into a relative Chinese label, measured against the current clock,
 * for both past and future times. Under 30 minutes it uses a minute count; otherwise it compares
 * calendar year, month and day to pick today, the adjacent day, a day count within the same month,
 * or a full date.
 */
package com.rendalia.tianmi.tools.convert

import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.abs

object AppTimeFormat {

    /**
     * Returns the label for _timestamp. Past and future share one code path because a negative gap
     * is flipped to positive and only the label set changes.
     */
    fun timeState(_timestamp: Long): String {
        var diff = System.currentTimeMillis() - _timestamp
        // Indices hold: 0 under a minute, 1 minute suffix, 2 same-day pattern, 3 adjacent-day
        // pattern, 4 day-count pattern.
        var texts: Array<String>
        if (diff < 0) {//时间差<0，未来时间
            diff = 0 - diff
            texts = arrayOf("即将", "分钟后", "今天 HH:mm", "明天 HH:mm", "d天后")
        } else {
            texts = arrayOf("刚刚", "分钟前", "今天 HH:mm", "昨天 HH:mm", "d天前")
        }
        return when {
            diff < 60 * 1000 -> //时间差<1分钟
                texts[0]
            // Integer division floors, so a gap of 125000 ms gives "2分钟前".
            diff < 30 * 60 * 1000 -> { //时间差>=1分钟<30分钟
                "${diff / 1000 / 60}${texts[1]}"
            }
            else -> {
                var text: String
                val now = Calendar.getInstance()
                val c = Calendar.getInstance()
                c.timeInMillis = _timestamp
                // Same calendar day returns the time-of-day pattern directly, so the day gap below
                // is never 0.
                if (c.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                        c.get(Calendar.MONTH) == now.get(Calendar.MONTH) &&
                        c.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)) {
                    //同一天
                    val sdf = SimpleDateFormat(texts[2])
                    return sdf.format(c.time)
                }

                if (c.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                        c.get(Calendar.MONTH) == now.get(Calendar.MONTH) &&
                        abs(c.get(Calendar.DAY_OF_MONTH) - now.get(Calendar.DAY_OF_MONTH)) == 1) {
                    //相差一天
                    text = SimpleDateFormat(texts[3]).format(c.time)
                } else if (c.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                        c.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                    //同一月的时间
                    val datagap = abs(now.get(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH))
                    val format: SimpleDateFormat
                    if (datagap < 30) {
                        // The day-of-month field is overwritten with the gap so the "d" in the
                        // pattern prints it: today the 20th and timestamp the 15th gives gap 5 and
                        // "5天前".
                        c.set(Calendar.DAY_OF_MONTH, datagap)
                        format = SimpleDateFormat(texts[4])
                    } else {
                        format = SimpleDateFormat("yyyy年M月d日")
                    }
                    text = format.format(c.time)
                } else {
                    //其他时间
                    text = SimpleDateFormat("yyyy年M月d日").format(c.time)
                }
                return text
            }
        }
    }
}
