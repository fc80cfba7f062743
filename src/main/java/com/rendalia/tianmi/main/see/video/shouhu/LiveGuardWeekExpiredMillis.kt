/*
 * Constant supplier of one week in milliseconds: 7·24·60·60·1000 = 604,800,000.
 */
package com.rendalia.tianmi.main.see.video.shouhu

internal object LiveGuardWeekExpiredMillis : () -> Long {
    private const val TIME_MILLS_WEEK_TIME: Long = 7 * 24 * 60 * 60 * 1000

    override fun invoke() = TIME_MILLS_WEEK_TIME
}
