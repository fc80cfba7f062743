/*
 * Season PK totals: counts, text win rate, start and end times, income; all nullable.
 */
package com.rendalia.tianmi.bean.studio.pk

data class LivePKSeasonInfo(

    val totalNumber: Int? = null,
    val winNumber: Int? = null,
    val winRate: String? = null,
    val seasonStartTime :Long? = null,
    val seasonEndTime :Long? = null,
    val totalIncome: Float? = null
)
