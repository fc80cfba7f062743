package com.rendalia.tianmi.bean.live.fans

/**
 * 粉丝列表bean
 */
data class FansUserBean(
    val intimacyCount: Int,
    val memberId: Int,
    val nickName: String,
    val gender: Int,
    val profilePicture: String,
    val age: Int,
    val memberLevel: Int,
    val vipFlag: Int,
    val financeLevel: Int,
    val headframeUrl: String,
    val fansCardUrl: String,
    val fcName: String,
    val fansLevel: Int
)
