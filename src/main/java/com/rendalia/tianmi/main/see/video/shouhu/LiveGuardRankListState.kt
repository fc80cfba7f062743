/*
 * Holds the guard ranking screen's state in an immutable data class, starting at page 1 with empty
 * lists, zero counts and an empty bean map.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import com.rendalia.tianmi.bean.studio.shouhu.GuardRankBean

data class LiveGuardRankListState(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val scount: Int = 0,
    val gcount: Int = 0,
    val data: Map<String, GuardRankBean> = emptyMap(),
    val topGuardRank: List<String> = emptyList()
) {
    companion object {
        const val ID_GUARD_RANK_TOP = "id_guard_rank_top"
    }
}
