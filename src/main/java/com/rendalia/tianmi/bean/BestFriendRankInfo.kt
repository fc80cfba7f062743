/*
 * Holds one ranked member's sign number, profile fields and nullable award text; appRankIdx
 * defaults to 0.
 */
package com.rendalia.tianmi.bean

data class BestFriendRankInfo(
    val signNumber: String,
    val awardContent: String?,
    val memberId: Int,
    val nickName: String,
    val profilePicture: String,
    val gender: Int,
    val age: Int,
    val appRankIdx: Int = 0
)
