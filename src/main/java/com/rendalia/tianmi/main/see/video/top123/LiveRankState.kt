/*
 * Holds one ranking state (page, two string lists and a string-to-RankInfo map) plus the ranking
 * list type codes.
 */
package com.rendalia.tianmi.main.see.video.top123

import com.rendalia.tianmi.bean.studio.audio.RankInfo

data class LiveRankState (
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val top3: List<String> = emptyList(),
    val data: Map<String, RankInfo> = emptyMap()
) {
    companion object {
        const val ID_TOP = "id_top"
        /**
         * These codes are passed as the type argument of LiveRankingListFragment.newInstance.
         */
        const val LIST_DAILY = 1
        const val LIST_WEEKLY = 2
        const val LIST_TOTAL = 3
        const val LIST_MONTH = 4
    }
}
