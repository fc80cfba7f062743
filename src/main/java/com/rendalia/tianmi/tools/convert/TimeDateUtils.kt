/*
 * Formatting and arithmetic on milliseconds and second counts. It covers fixed-pattern dates,
 * clock-style durations, remaining days or guard time, age, and today or same-year checks. Each
 * call builds its own SimpleDateFormat or Calendar from the current clock, so nothing is shared
 * between methods, and getExpireTime also reads string resources.
 */
package com.rendalia.tianmi.tools.convert

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.getString
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeDateUtils {

    /**
     * 毫秒数转换成日期  yyyy-MM-dd HH:mm:ss
     */
    fun getDateFullStyle(milSecond: Long): String {
        val date = Date(milSecond)
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
    }

    /**
     * 通过秒数获取时分秒的格式
     */
    fun getFormatHMS(time: Int): String {
        val second = time % 60//秒
        val minute = time / 60 % 60//分
        val hour = time / 3600//小时

        return if (hour == 0) String.format("%02d:%02d", minute, second) else String.format("%02d:%02d:%02d", hour, minute, second)
    }

    /**
     * 通过毫秒时间戳获取format格式时间
     */
    fun getTimeWithFormat(mills: Long, format: String): String {
        // Zero is treated as "no time" and gives "".
        if (mills == 0L) return ""
        return SimpleDateFormat(format).format(mills)
    }

    /**
     * 计算剩余天数，已过期返回null，否则返回xxx天
     */
    fun getBackPackGiftTime(milSecond: Long): String? {
        val currentTime = System.currentTimeMillis()
        if (milSecond > currentTime) {
            val duration = milSecond - currentTime

            // Whole days are floored and then 1 is added, so any remainder under a day counts as
            // "1天" and 1.5 days gives "2天".
            val day = (duration / (1000 * 3600 * 24) + 1).toInt()
            if (day == 1)
                return "1天"
            else
                return day.toString() + "天"

        } else
            return null
    }

    /**
     * 计算 时间差
     */
    fun getTimeDiffString(timestamp: Long): String {
        return getTimeDiffStringByDuration((timestamp - System.currentTimeMillis()) / 1000)
    }

    /**
     * 计算 时间差
     */
    fun getTimeDiffStringByDuration(durationSec: Long): String {
        // Zero or negative durations, such as past timestamps from getTimeDiffString, give
        // "00:00:00".
        if (durationSec <= 0) return "00:00:00"
        val hours = (durationSec / (3600)).toInt()
        val minutes = ((durationSec - hours * 60 * 60) / 60).toInt()
        val seconds = (durationSec - hours * 60 * 60 - minutes * 60).toInt()
        val durationString = StringBuilder()
        // Each field is zero-padded to two digits only when below 10. Example: 3725 gives
        // "01:02:05", and hours of 100 or more print in full.
        if (hours < 10) durationString.append("0$hours")
        else durationString.append(hours.toString() + "")
        durationString.append(":")
        if (minutes < 10) durationString.append("0$minutes")
        else durationString.append(minutes.toString() + "")
        durationString.append(":")

        if (seconds < 10) durationString.append("0$seconds")
        else durationString.append(seconds.toString() + "")

        return durationString.toString()
    }

    /**
     * 根据毫秒时间戳，获取年龄
     */
    fun getAge(time: Long): Int {
        if (time == 0L) return 0
        val birthDay = Date(time)
        val now = Date(System.currentTimeMillis())
        val cal = Calendar.getInstance()
        val birTime = Calendar.getInstance()
        cal.time = birthDay
        birTime.time = now
        // Here cal holds the birth date and birTime holds now. The year difference drops by one
        // when the current month is earlier than the birth month, and days are ignored.
        var age = birTime.get(Calendar.YEAR) - cal.get(Calendar.YEAR)
        val monthAge = birTime.get(Calendar.MONTH)
        val month = cal.get(Calendar.MONTH)
        if (monthAge < month) {
            age--
        }
        // Any result of 16 or below, including a future birth date, is returned as 16.
        if (age <= 16) {
            age = 16
        }
        return age
    }

    /**
     * 判断是否是今天
     */
    fun isToday(milSecond: Long): Boolean {
        val date = Date(milSecond)
        var year = SimpleDateFormat("yyyy").format(date).toInt()
        var day = SimpleDateFormat("D").format(date).toInt()
        val now = Date(System.currentTimeMillis())
        val nowyear = SimpleDateFormat("yyyy").format(now).toInt()
        val nowday = SimpleDateFormat("D").format(now).toInt()
        // Compares the year and the day-of-year ("D") of the value against the current date.
        if (nowyear == year) {
            if (nowday - day == 0) {
                return true
            }
        }
        return false
    }

    /**
     * Date转字符串
     * 今天：时分
     * 今年：月日
     * 其他：年月日
     */
    fun getDate(milSecond: Long): String {
        val date = Date(milSecond)
        var year = SimpleDateFormat("yyyy").format(date).toInt()
        var day = SimpleDateFormat("D").format(date).toInt()
        val now = Date(System.currentTimeMillis())
        val nowyear = SimpleDateFormat("yyyy").format(now).toInt()
        val nowday = SimpleDateFormat("D").format(now).toInt()
        var datestring: String
        // Today gives "HH:mm", another day of the same year gives "MM-dd", and any other year
        // gives "yyyy-MM-dd".
        if (nowyear == year) {
            if (nowday - day == 0) {
                datestring = SimpleDateFormat("HH:mm").format(date).toString()
            } else {
                datestring = SimpleDateFormat("MM-dd").format(date).toString()
            }
        } else {
            datestring = SimpleDateFormat("yyyy-MM-dd").format(date).toString()
        }
        return datestring
    }

    fun format(calendar: Calendar, pattern: String?): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
    }

    fun format(date: Date?, pattern: String?): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    @JvmStatic
    fun today(): Calendar {
        return Calendar.getInstance()
    }

    @JvmStatic
    fun format(longTime: Long?, pattern: String?): String {
        return if (longTime == null)
            ""
        else
            SimpleDateFormat(pattern, Locale.US).format(Date(longTime))
    }


    @JvmStatic
    @Throws(ParseException::class)
    fun dateToStamp(time: String?): String? {
        try {
            // The date is parsed at local midnight and its milliseconds are returned as text. An
            // unparseable or null input is printed and gives null.
            return SimpleDateFormat("yyyy-MM-dd").parse(time).time.toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 计算守护剩余时间
     */
    fun getExpireTime(value: Long, guardType: Int, isRenew: Boolean) : String {
        // Both instants are printed to whole seconds and parsed back, so milliseconds drop out and
        // the gap is a whole number of seconds.
        val format = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val s = format.format(java.util.Date())
        val s1 = format.format(Date(value))

        val mm = format.parse(s)
        val gap = (format.parse(s1).time - mm.time).toLong()

        if (gap <= 0) return "0"

        // Example: a gap of 90061000 ms gives day 1, hour 1, min 1.
        val day = gap / (24 * 60 * 60 * 1000)
        val hour = (gap - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)

        val min = (gap - day * (24 * 60 * 60 * 1000) - hour * (3600 * 1000)) / (60 * 1000)

        // isRenew takes priority. Otherwise guardType 1 selects one validity message and every
        // other value selects the second.
        return if (isRenew) {
            String.format(getString(R.string.txt_guard_renew_content), day.toString(), hour.toString(), min.toString())
        } else {
            if (guardType == 1) {
                String.format(getString(R.string.txt_guard_valid_keeper_period), day.toString(), hour.toString(), min.toString())
            } else String.format(getString(R.string.txt_guard_valid_skeeper_period), day.toString(), hour.toString(), min.toString())
        }
    }
}
