package com.rendalia.tianmi.bean.live.pk

/**
 * @desc   : 送礼榜 用户实体
 */
data class PkSeatUserInfo(
    val memberId: Int,
    val profilePicture: String,
    val giveAmount: Int,
)
