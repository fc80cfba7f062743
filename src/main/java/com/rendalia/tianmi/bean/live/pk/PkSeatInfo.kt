package com.rendalia.tianmi.bean.live.pk

/**
 * @desc   : 队伍送礼榜实体
 */
data class PkSeatInfo(
    val memberId: Int,
    val seatList: List<PkSeatUserInfo>?
)
