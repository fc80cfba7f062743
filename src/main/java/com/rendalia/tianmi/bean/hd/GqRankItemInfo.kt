/*
 * Ranking row held by GqRankListInfo; points and rankingPos are strings, and rank is an optional
 * Int.
 */
package com.rendalia.tianmi.bean.hd

data class GqRankItemInfo(
    val profilePicture: String?,
    val nickName: String?,
    val rank: Int?,
    val awardContent: String?,
    val memberId: Int?,
    val pointsRemark: String?,
    val points: String?,
    val rankingPos: String?
)
