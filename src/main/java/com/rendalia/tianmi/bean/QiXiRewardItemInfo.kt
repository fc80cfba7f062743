/*
 * Describes one reward item by its name, icon string and title.
 */
package com.rendalia.tianmi.bean

data class QiXiRewardItemInfo(
    val rewardName: String, //奖励名字
    val rewardIcon: String,
    val rewardTitle: String
)
