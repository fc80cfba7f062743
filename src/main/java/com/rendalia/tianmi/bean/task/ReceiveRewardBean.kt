/*
 * Describes one claimed reward gift; only giftType has a default, zero.
 */
package com.rendalia.tianmi.bean.task

data class ReceiveRewardBean(
    val giftType: Int = 0,
    val giftId: Int,
    val giftCount: Int,
    val giftImg: String?,
    val giftExpiryDay: Int,
    val giftName: String?,
    val num: Int
)
