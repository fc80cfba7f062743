package com.rendalia.tianmi.bean.live

/*
*贡献值返回
* */
data class RoomContributionUserBean(
    val giveAmount: Int,
    val memberId: Int,
    val nickName: String,
    val gender: Int,
    val profilePicture: String,
    val age: Int,
    val memberLevel: Int,
    val vipFlag: Int,
    val financeLevel: Int,
    val headframeUrl: String
)
