/*
 * Shared date helpers: named pattern constants plus nullable extension functions that format
 * millisecond values, parse strings back to milliseconds, and delegate relative-label and today
 * checks to AppTimeFormat and TimeDateUtils. Formatting and parsing go through the formatter and
 * calendar obtained from Injections.
 */
package com.rendalia.tianmi.tools.convert

import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val format_MMdd = "MM/dd"

const val format_yyyyMMdd: String = "yyyy-MM-dd"

const val format_yyyyMMddHH: String = "yyyyMMddHH"

const val format_yyyyMMddHHmm : String = "yyyy.MM.dd HH:mm"

const val format_yyyyMMddHHmm_ : String = "yyyy-MM-dd HH:mm"

const val format_yyyyMMddHHmmss : String = "yyyy-MM-dd HH:mm:ss"

const val format_yyyyMMddHHmmssS = "yyyyMMddHHmmss"

/**
 * The pattern is applied to the Injections formatter on every call, just before formatting, rather
 * than relying on its previous state.
 */
fun timeFormat(date: Date, pattern: String): String {
    val format = Injections.simpleDateXFormat
    format.applyPattern(pattern)
    return format.format(date)
}

//format_yyyyMMddHHmm
fun Long?.timeDesc(pattern: String): String {
    if (this == null) return ""
    val cal = Injections.global1Calendar
    cal.timeInMillis = this
    val time = cal.time
    return timeFormat(time, pattern)
}

fun Long?.getTimeState(): String{
    if (this == null) return ""
    return AppTimeFormat.timeState(this)
}

fun Long?.isToday(): Boolean {
    if (this == null) return false
    return TimeDateUtils.isToday(this)
}

/**
 * A null receiver returns 0. A non-null string that does not match pattern makes parse throw
 * ParseException.
 */
fun String?.timestamp(pattern: String): Long {
    if (this == null) return 0
    val format = Injections.simpleDateXFormat
    format.applyPattern(pattern)
    val date = format.parse(this) ?: return 0
    return date.time
}

/**
 * Parses an English date string of the form day-name, month-name, day, time, year, zone, and
 * re-emits it as "MMdd_HHmm". Locale.UK lets the English names parse whatever the device locale
 * is. Any exception is printed and gives "", as does a null or empty input.
 */
fun formatGitTimestamp(gitTime: String?) : String {
    if (gitTime == null || gitTime.isEmpty()) return ""
    try {
        val result = SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy Z", Locale.UK)
                .parse(gitTime)
                .time
                .timeDesc("MMdd_HHmm")
        log("formatGitTimestamp gitTime $gitTime result $result")
        return result
    } catch (e : Exception) {
        e.printStackTrace()
    }
    return ""
}
