/*
 * Carries a member's own rank plus a list of ranked users, and checks whether that rank falls
 * within totalCount.
 */
package com.rendalia.tianmi.bean.rank

data class RankListInfo(
    val memberId: Int,
    val nickName: String?,
    val gender: Int?,
    val profilePicture: String?,
    val age: Int?,
    val roomNo: Int?,
    val ranking: Int?,
    val totalCount: Int?,
    val nobleLevel: Int? = 0,
    val rankingList: List<RankUserInfo>?,
    val vipFlag: Int,
) {
    /**
     * Null or 0 ranking gives false; ranking 5 with totalCount 10 gives true, 12 with 10 gives
     * false, and a null totalCount counts as 0.
     */
    fun isSelfInRankingList() : Boolean {
        return if ((ranking ?: 0) == 0) false else (ranking ?: 0) <= (totalCount ?: 0)
    }
}
