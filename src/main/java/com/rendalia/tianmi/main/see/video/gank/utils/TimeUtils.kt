/*
 * Formats a countdown as minutes and seconds.
 */
package com.rendalia.tianmi.main.see.video.gank.utils

import java.util.Locale

object TimeUtils {
    /** Milliseconds left as "mm:ss" (00:00 once past). */
    fun convertCountdown(millis: Long): String {
        // Rounds partial seconds up: 1001 ms gives 00:02 and 61000 ms gives 01:01.
        val seconds = (millis.coerceAtLeast(0) + 999) / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
