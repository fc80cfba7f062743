/*
 * Describes a level box and the reward items it holds, each reward kept as a nested
 * RewardItemBean.
 */
package com.rendalia.tianmi.bean.hd.love

/**
 * boxRewardList defaults to an empty list but is nullable, so callers may still get null.
 */
data class LoveLevelBoxBean(
    val boxId: Int,
    val boxIcon: String,
    val boxLevel: Int,
    val boxName: String,
    val boxCharmValue: Int,
    val boxStatus: Int,
    val boxRewardList: MutableList<RewardItemBean>? = ArrayList()
) {
    /**
     * Icon, description and status are nullable, so readers must handle each one being absent.
     */
    data class RewardItemBean(
        val rewardId: Int,
        val rewardIcon: String?,
        val rewardDesc: String?,
        val prizeStatus: Int?
    )
}
