/*
 * Immutable ranking-screen state holding the page number, a string list, three-or-fewer int
 * entries, a string-keyed map of ContentBean and a load status.
 */
package com.rendalia.tianmi.main.home.sort

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.studio.gift.ContentBean

data class RankState(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val top3: List<Int> = emptyList(),
    val data: Map<String, ContentBean> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE
) {

    companion object {
        const val ID_TOP3 = "id_top3"
        /**
         * Page size shared by callers of this state.
         */
        const val RANK_PAGE_SIZE = 30
    }
}
