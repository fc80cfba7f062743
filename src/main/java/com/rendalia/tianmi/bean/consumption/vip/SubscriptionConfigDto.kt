/*
 * Holds one subscription offer: price text, per-day average, period and renewal reminder text.
 * Every field has a default, so an omitted value becomes empty, zero or "$".
 */
package com.rendalia.tianmi.bean.consumption.vip

import java.math.BigDecimal

data class SubscriptionConfigDto(
    val money: String = "",
    val moneyUnit: String = "$",
    val description: String? = "",
    val emindInfo: String = "",
    val dayAverageMoney: BigDecimal = BigDecimal.ZERO,//日均
    val subscriptionId: String = "",
    val periodType: Int = 0,//订阅周期类型
    val periodCount: Int =0, //周期数量
    val evaluateDay: Int = 0,
    val remindInfo: String = "", //续费提醒
    val bonusDiamondDay: Int = 0   //赠送钻石天数
)
