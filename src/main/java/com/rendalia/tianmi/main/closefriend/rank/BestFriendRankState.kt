/*
 * Holds one immutable snapshot of the screen: row ids in display order, ranking items keyed by
 * memberId string, and the zp info.
 */
package com.rendalia.tianmi.main.closefriend.rank

import com.rendalia.tianmi.bean.BestFriendRankInfo
import com.rendalia.tianmi.bean.BestFriendsZpInfo

data class BestFriendRankState(
    val list: List<String> = listOf(),
    val rank: Map<String, BestFriendRankInfo> = mapOf(),
    val zpInfo: BestFriendsZpInfo? = null
) {
    /**
     * These ids share one namespace with memberId strings and are matched first by the repository.
     */
    companion object {
        const val ID_ZP_TITLE = "zpTitle"
        const val ID_ZP = "zp"
        const val ID_RANK_EMPTY = "rankEmpty"
        const val ID_RANK_TITLE = "rankTitle"
    }
}
