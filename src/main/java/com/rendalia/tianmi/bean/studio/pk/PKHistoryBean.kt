/*
 * Pairs the season totals with the list of PK history records; both are nullable.
 */
package com.rendalia.tianmi.bean.studio.pk

data class PKHistoryBean(
    val seasonInfo: LivePKSeasonInfo?,
    val pkHistoryDetails: List<LivePKHistoryInfo>?
)
