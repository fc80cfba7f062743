package com.rendalia.tianmi.bean

import java.io.Serializable

/**
 *
 * 说明：签到领取礼物页面 底下的列表
 *
 */
data class SignRewardInfo(
    var stateReward: Int?,
    val signDay: Int,
    val giftImg: String,
    val giftCount: Int,
    val giftMoney: String?,
    val giftName: String?,
    val giftDetailsDesc: String?
) : Serializable
