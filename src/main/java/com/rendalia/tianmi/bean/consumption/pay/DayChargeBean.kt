/*
 * Holds daily recharge reward values; rewardList is null unless supplied.
 */
package com.rendalia.tianmi.bean.consumption.pay

data class DayChargeBean(
    var rewardUsd: Int,
    var openFlag: Int, //1-开,0-关闭
    var rewardFlag: Int,
    var rewardList: MutableList<RewardDto>? = null
)
