/*
 * Pairs a gift's count, zero when omitted, with its nullable name.
 */
package com.rendalia.tianmi.bean.task

data class GiftDetail(
    val giftCount:Int = 0, //礼物数量
    val giftName:String? // 礼物名称
)
