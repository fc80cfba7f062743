/*
 * Carries the recharge screen's data: the wallet balance, payment and first-recharge flags, the
 * preselected charge id and the purchasable items. Nothing here ties selectedChargeId to any
 * chargeId in chargeList.
 */
package com.rendalia.tianmi.bean.wallet

import java.io.Serializable

/**
 * Only the nested item type implements Serializable, so this outer class cannot go through Java
 * serialization as a whole.
 */
data class RechargeBean(
        // 余额
        val balance: Int,
        // 微信支付类型 1:第三方支付 2:易支付
        val weixinPayType: Int,
        // 充值首充标识，1：首冲 0：非首冲
        val firstRechargeFlag: Int,
        // 选中的充值金额id
        val selectedChargeId: Int,
        // 充值列表
        val chargeList: List<RechargeItemBean> = ArrayList(),
        // 充值提示标题
        val rechargeTips: String?) {
    /**
     * Each item keeps its price as a Double, while coin and gift amounts are Ints.
     */
    data class RechargeItemBean(
            // 赠送金额
            val giftAmount: Int,
            // 支付渠道
            val payProvider: Int,
            // 左上角折扣文本
            val leftTopIcon: String?,
            // 类型描述文本
            val labelIcon: String?,
            val productId: String,
            // 额外赠送比例
            val extraPercent: Int,
            val moneyUnitDisp: String,
            // 背景图
            val backGroundUrl: String,
            // 购买金币数
            val buyAmount: Int,
            // 充值真金白银数额
            val money: Double,
            val chargeId: Int,
            // 奖励描述,没有为null
            val commonRewardUrl: String?,
            val moneyUnit: String,
            // 首冲赠送数额
            val firstGiftAmount: Int) : Serializable
}
