/*
 * Formats and parses times through one lazily created Calendar and one SimpleDateFormat shared by
 * every call. Each call first applies its own pattern to the shared formatter, because the
 * previous call's pattern would otherwise remain. Null inputs give an empty string, false or 0.
 */
package com.rendalia.tianmi.tools

import com.rendalia.tianmi.tools.others.log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private val global1Calendar by lazy { Calendar.getInstance() }
private val simpleDateXFormat by lazy { SimpleDateFormat() }
fun timeFormat(date: Date, pattern: String): String {
    simpleDateXFormat.applyPattern(pattern)
    return simpleDateXFormat.format(date)
}

fun Long?.timeDesc(pattern: String): String {
    if (this == null) return ""
    return timeFormat(global1Calendar.apply {
        timeInMillis = this@timeDesc
    }.time, pattern)
}

val Long?.timeState: String
    get() {
        if (this == null) return ""
        return AppTimeFormat.timeState(this)
    }
val Long?.isToday: Boolean
    get() {
        if (this == null) return false
        return TimeDateUtils.isToday(this)
    }

fun String?.timestamp(pattern: String): Long {
    if (this == null) return 0
    val simpleDateXFormat = simpleDateXFormat
    simpleDateXFormat.applyPattern(pattern)
    return simpleDateXFormat.parse(this)?.time ?: 0
}

fun formatGitTimestamp(gitTime: String?): String {
    if (gitTime.isNullOrEmpty()) {
        return ""
    }

    return try {
        // Reads a git-style date (weekday, month, day, time, year, zone) in the UK locale so
        // English names parse, then formats it as MMdd_HHmm; any failure returns an empty string.
        val sdf = SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy Z", Locale.UK)
        sdf.parse(gitTime).time.timeDesc("MMdd_HHmm").also {
            log("formatGitTimestamp gitTime $gitTime result $it")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
