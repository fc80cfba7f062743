/*
 * Immutable snapshot of a rank screen: its page, string lists for the rows and the top three,
 * RankInfo values by string key, and the load status.
 */
package com.rendalia.tianmi.main.personal.profile.rank

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.studio.audio.RankInfo

data class LiveRankState (
    val page: Int = 1,
    val list: List<String> = listOf(),
    val top3: List<String> = listOf(),
    val data: Map<String, RankInfo> = mapOf(), // 數據集
    val loading: LoadStatus = LoadStatus.IDLE
) {

    /**
     * Values 1 to 3 equal the type numbers the contribution pages are created with.
     */
    companion object {
        /**
         * 全站 日榜
         */
        const val LIST_DAILY = 1

        /**
         * 全站 周榜
         */
        const val LIST_WEEKLY = 2

        /**
         * 全站 總榜
         */
        const val LIST_TOTAL = 3

        const val ID_TOP = "id_top"
    }
}
