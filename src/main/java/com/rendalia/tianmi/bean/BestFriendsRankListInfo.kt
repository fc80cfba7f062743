/*
 * Carries one member's own ranking fields plus a nullable list of BestFriendRankInfo entries.
 */
package com.rendalia.tianmi.bean

data class BestFriendsRankListInfo(
    val nickName: String,
    val profilePicture: String,
    val ranking: String,
    val signNumber: String,
    val rankingList: List<BestFriendRankInfo>?
)
