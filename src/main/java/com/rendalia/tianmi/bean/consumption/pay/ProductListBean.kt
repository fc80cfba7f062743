/*
 * Product list payload for RespProductListBean, with charge options and exchange rules.
 */
package com.rendalia.tianmi.bean.consumption.pay

import com.rendalia.tianmi.bean.wallet.QuickRechargeBean

/**
 * The defaults for weixinPayType and firstRechargeFlag apply when the object is built in Kotlin.
 */
data class ProductListBean(
    val balance: Int,
    val exchangeInstructions: String,
    val hotChargeId: Int,
    val selectedChargeId: Int,
    val weixinPayType : Int = 2,//支付方式 默认2
    val chargeList:List<QuickRechargeBean.ChargeListBean>,
    val exchangeRuleList:List<ExcRuleListBean>,
    val firstRechargeFlag: Int = 0
)
