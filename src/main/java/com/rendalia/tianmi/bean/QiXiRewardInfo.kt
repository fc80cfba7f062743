/*
 * Pairs a reward description with a nullable list of reward items.
 */
package com.rendalia.tianmi.bean

data class QiXiRewardInfo(
    val rewardDesc: String, //奖励
    val rewardList: List<QiXiRewardItemInfo>?
)
