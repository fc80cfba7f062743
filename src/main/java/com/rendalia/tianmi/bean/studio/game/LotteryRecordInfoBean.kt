/*
 * Holds one lottery draw record. Every field has a default, and most are nullable Ints set to 0.
 * Here rewardId is an Int, while in LotteryItemInfoBean it is a String.
 */
package com.rendalia.tianmi.bean.studio.game

data class LotteryRecordInfoBean(
    /**
     * 记录ID
     */
        var recordId: Int? = 0,
/**
 * 抽签类型
 */
        var drawType: Int? = 0,
/**
 * 奖品类型
 */
        var rewardType: Int? = 0,
/**
 * 奖品id
 */
        var rewardId: Int? =0,
        /**
         * 奖品图片
         */
        var rewardUrl: String? = null,

/**
 * 奖品数量
 */
        var rewardNum: Int? = 0,
/**
 *创建日期
 */
        var createTime: Long = 0,
/**
 *消费钻石数量
 */
        var costAmount: Int? = 0
)
