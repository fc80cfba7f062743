/*
 * Date and time formatting helpers built on SimpleDateFormat. Each call makes a new formatter, so
 * nothing is shared between calls. Formatters without a locale use the device's default locale,
 * and every formatter here uses the default time zone. getFormatHMS leaves out the hour part when
 * it is zero, while getTimeDiffStringByDuration always shows all three parts.
 */
package com.rendalia.tianmi.tools

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

object TimeDateUtils {
    fun getDateFullStyle(milSecond: Long): String {
        val date = Date(milSecond)
        // The date is shown in the default time zone, for example "2020-01-05 08:03:09".
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.format(date)
    }

    /**
     * Example: time 3725 gives hour 1, minute 2, second 5, so "01:02:05"; time 125 gives "02:05"
     * because the hour is 0.
     */
    fun getFormatHMS(time: Int): String {
        val second = time % 60
        val minute = time / 60 % 60
        val hour = time / 3600
        return if (hour == 0) {
            String.format("%02d:%02d", minute, second)
        } else {
            String.format("%02d:%02d:%02d", hour, minute, second)
        }
    }

    /**
     * 将秒数格式化为 时:分:秒，各部分不足两位补0，如:01:23:33
     *
     * @param durationSec 时长(秒)
     * @return 时长小于等于0时返回00:00:00
     */
    fun getTimeDiffStringByDuration(durationSec: Long): String {
        if (durationSec <= 0) {
            return "00:00:00"
        }
        // Example: 3725 gives hour 1, minute (3725-3600)/60 = 2, second 3725-3600-120 = 5, so
        // "01:02:05". An hour of 100 or more prints all its digits.
        val hour = (durationSec / (60 * 60)).toInt()
        val minute = ((durationSec - (hour * 60 * 60)) / 60).toInt()
        val second = (durationSec - (hour * 60 * 60) - (minute * 60)).toInt()
        val diff = StringBuilder()

        if (hour < 10) {
            diff.append("0$hour")
        } else {
            diff.append("" + hour)
        }
        diff.append(":")
        if (minute < 10) {
            diff.append("0$minute")
        } else {
            diff.append("" + minute)
        }
        diff.append(":")
        if (second < 10) {
            diff.append("0$second")
        } else {
            diff.append("" + second)
        }

        return diff.toString()
    }


    /**
     * Compares the year and the day of the year ("D") of the given time with those of now, both in
     * the default time zone. It does not measure a 24-hour window, so 23:59 and 00:01 of the next
     * day give false.
     */
    fun isToday(milSecond: Long): Boolean{
        val date = Date(milSecond)

        val chatTimeYear = SimpleDateFormat("yyyy").format(date).toInt() //传入时间的年份
        val chatTimeDay = SimpleDateFormat("D").format(date).toInt() //传入时间是当年第几天

        val date2 = Date(System.currentTimeMillis())
        val currentYear = SimpleDateFormat("yyyy").format(date2).toInt() //当前时间的年份
        val currentDay = SimpleDateFormat("D").format(date2).toInt() //当前时间是当年第几天

        if(currentYear == chatTimeYear){
            if(currentDay - chatTimeDay == 0){
                return true
            }
        }
        return false
    }

    fun format(calendar: Calendar, pattern: String?):String{
        val sf = SimpleDateFormat(pattern, Locale.getDefault())
        return sf.format(calendar.time)
    }

    fun format(date: Date?, pattern: String?):String{
        val sf = SimpleDateFormat(pattern, Locale.getDefault())
        return sf.format(date)
    }

    /**
     * 时间戳为空时返回空字符串
     */
    @JvmStatic
    fun format(longTime: Long?, pattern: String?):String{
        longTime ?: return ""
        return SimpleDateFormat(pattern, Locale.US).format(Date(longTime))
    }

}
