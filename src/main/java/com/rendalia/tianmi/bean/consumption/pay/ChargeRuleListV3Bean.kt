/*
 * Groups recharge options under one payType; chargeDetail may be null.
 */
package com.rendalia.tianmi.bean.consumption.pay

data class ChargeRuleListV3Bean(
    var payType: Int = 0, //支付方式
    var extraPercent: Int? = 0, // 到账比例
    var chargeDetail: List<ChargeDetailBean>? = null, //充值集合
)
