/*
 * Holds one ranked user's display data, charm total, charm difference and rank; the nullable
 * fields may be absent, and nobleLevel defaults to 0.
 */
package com.rendalia.tianmi.bean.rank

data class RankUserInfo (
    val totalCharm: Int?,
    val charmDifference: Int?,
    val ranking: Int?,
    val awardGift: String?,//  礼物url
    val memberId: Int?,
    val nickName: String?,
    val gender: Int?,
    val profilePicture: String?,
    val age: Int?,
    val roomNo: Int?, //  所在房间号
    val memberLevel: Int,
    val backgroundUrl: String,
    val vipFlag: Int,
    val nobleLevel: Int? = 0,
    val headframeUrl: String?
)
