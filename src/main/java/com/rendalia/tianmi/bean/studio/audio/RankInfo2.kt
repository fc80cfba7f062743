/*
 * Holds one gift ranking entry: the giving member's profile fields, levels and total number.
 */
package com.rendalia.tianmi.bean.studio.audio

/**
 * Only the text fields and gender may be null.
 */
data class RankInfo2(
    val isFollowMember: Int,
    val liveStatus: Int,
    val giveMemberId: Int,
    val giveMemberNickName: String?,
    val giveProfilePicture: String?,
    val headframeUrl: String?,
    val gender: Int?,          // 性别
    val totalNumber: Int,
    val giveMemberLevel: Int, // 等级
    val vipLevel: Int         // vip等级
)
