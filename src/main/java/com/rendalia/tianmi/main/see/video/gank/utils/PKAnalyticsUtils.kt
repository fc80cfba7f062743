/*
 * Reports the time since pkStartTime as whole seconds (truncated), as a string under
 * live_pk_times.
 */
package com.rendalia.tianmi.main.see.video.gank.utils

import com.rendalia.tianmi.tools.analytics

object PKAnalyticsUtils {
    /** Reports how long a PK ran (seconds) when it is closed. */
    fun analyticsPKTimes(pkStartTime: Long) {
        analytics("live_pk_times", ((System.currentTimeMillis() - pkStartTime) / 1000).toString())
    }
}
