/*
 * Holds one lottery prize entry as a mutable data class. Every property has a default, so it can
 * be built without arguments.
 */
package com.rendalia.tianmi.bean.studio.game

data class LotteryItemInfoBean(
    /**
     * 奖品ID
     */
        var rewardId: String? = null,
    /**
     * 奖品名称
     */
        var rewardName: String? = null,
/**
 * 奖品类型
 */
        var rewardType: Int = 0,
/**
 * 奖品当前市值
 */
        var rewardPrice: Int = 0,
/**
 * 奖品数量
 */
        var rewardCount: Int = 0,
        var rewardurl: String? = null,
    var position: Int = 0
)
