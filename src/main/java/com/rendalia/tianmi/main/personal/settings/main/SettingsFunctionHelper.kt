/*
 * Counts fast taps in state shared across the whole process, and opens the developer info dialog
 * on the current top activity after the fifth.
 */
package com.rendalia.tianmi.main.personal.settings.main

import android.os.SystemClock
import androidx.fragment.app.FragmentManager
import com.rendalia.tianmi.basic.Activities

object SettingsFunctionHelper {
    private var clicks = 0
    private var lastClick = 0L

    /**
     * 连续点击5次 shows the developer info (build, uid, token).
     */
    fun switchLE(fragmentManager: FragmentManager) {
        val now = SystemClock.elapsedRealtime()
        // Taps less than 500 ms apart add up, so taps at 0, 300, 600, 900 and 1200 ms reach 5. A
        // gap of 500 ms or more starts the count again at 1.
        clicks = if (now - lastClick < 500) clicks + 1 else 1
        lastClick = now
        if (clicks >= 5 && !fragmentManager.isDestroyed) {
            clicks = 0
            Activities.get().top?.let { DevInfoDialog.Builder(it).show() }
        }
    }
}
