/*
 * Formats millisecond timestamps as date strings and maps a birth timestamp to a zodiac drawable
 * resource id, using the device's default time zone and locale through Calendar and
 * SimpleDateFormat. The getDate overloads delegate to one another: the two-argument form returns
 * an empty string for zero and falls back to the one-argument form's fixed pattern when the
 * pattern is empty. The three-argument form first shifts the time by whole days.
 */
package com.rendalia.tianmi.tools.convert

import android.text.TextUtils
import com.rendalia.tianmi.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object UserInfoUtils {

    fun getDate(time: Long, day: Int, type: String): String {
        val cl = Calendar.getInstance()
        cl.timeInMillis = time
        // Calendar is lenient by default, so an out-of-range day of year rolls over into the next
        // or previous year, e.g. Dec 31 plus 1 becomes Jan 1 of the following year.
        cl[Calendar.DAY_OF_YEAR] = cl[Calendar.DAY_OF_YEAR] + day
        val date = Date(cl.time.time)
        val sdf = SimpleDateFormat(type)
        return sdf.format(date)
    }

    /**
     *
     * @param time 毫秒
     */
    fun getDate(time: Long, type: String): String {
        // Zero is treated as "no time" and gives an empty string rather than the formatted epoch.
        if (time == 0L) {
            return ""
        }

        // An empty pattern falls back to the default pattern yyyy-MM-dd HH:mm:ss.
        if (TextUtils.isEmpty(type)) {
            return getDate(time)
        }

        val date = Date(time)
        val sdf = SimpleDateFormat(type)
        return sdf.format(date)
    }

    fun getDate(time: Long): String {
        val date = Date(time)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.format(date)
    }

    fun getConstellation(birthTime: Long): Int {
        val date = Date(birthTime)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based; each branch compares the day of month with the day the
        // next sign starts, e.g. month 0 (January) day 20 gives Capricornus and day 21 gives
        // Aquarius.
        when (calendar.get(Calendar.MONTH)) {
            0 -> return if (day < 21) {
                R.mipmap.img_capricornus
            } else R.mipmap.img_aquarius
            1 -> return if (day < 19) {
                R.mipmap.img_aquarius
            } else R.mipmap.img_pisces
            2 -> return if (day < 21) {
                R.mipmap.img_pisces
            } else R.mipmap.img_aries
            3 -> return if (day < 21) {
                R.mipmap.img_aries
            } else R.mipmap.img_taurus
            4 -> return if (day < 22) {
                R.mipmap.img_taurus
            } else R.mipmap.img_gemini
            5 -> return if (day < 22) {
                R.mipmap.img_gemini
            } else R.mipmap.img_cancer
            6 -> return if (day < 23) {
                R.mipmap.img_cancer
            } else R.mipmap.img_leo
            7 -> return if (day < 24) {
                R.mipmap.img_leo
            } else R.mipmap.img_virgo
            8 -> return if (day < 24) {
                R.mipmap.img_virgo
            } else R.mipmap.img_libra
            9 -> return if (day < 24) {
                R.mipmap.img_libra
            } else R.mipmap.img_scorpio
            10 -> return if (day < 23) {
                R.mipmap.img_scorpio
            } else R.mipmap.img_sagittarius
            11 -> return if (day < 22) {
                R.mipmap.img_sagittarius
            } else R.mipmap.img_capricornus
        }
        // Fallback for a month no branch matches, since the when has no else.
        return R.mipmap.img_capricornus
    }
}
