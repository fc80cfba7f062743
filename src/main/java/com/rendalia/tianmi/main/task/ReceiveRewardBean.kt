/*
 * Describes one reward item: gift identity, image, count, expiry days and quantity.
 */
package com.rendalia.tianmi.main.task

data class ReceiveRewardBean(
    val giftType: Int = 0,
    val giftId: Int,
    val giftCount: Int,
    val giftImg: String,
    val giftExpiryDay: Int,
    val giftName: String,
    val num: Int,
)
