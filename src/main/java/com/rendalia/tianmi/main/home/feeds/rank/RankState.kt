/*
 * Holds immutable ranking feed state: page number, load status, ordered string keys in list and a
 * ContentBean for each key in data.
 */
package com.rendalia.tianmi.main.home.feeds.rank

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.studio.gift.ContentBean

/**
 * Defaults describe a fresh feed: page 1, all collections empty and loading IDLE.
 */
data class RankState(
    val page: Int = 1,
    val currentUserIsSender: Int = 0,
    val list: List<String> = emptyList(),
    val top3: List<Int> = emptyList(),
    val data: Map<String, ContentBean> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE
) {
    companion object {
        const val ID_TOP3 = "id_top3"
    }
}
