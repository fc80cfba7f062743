/*
 * Gson-mapped list of quick top-up tiers plus first-recharge and WeChat Pay flags; each tier
 * carries its price, product id, default and hot markers, and hot-label colors.
 */
package com.rendalia.tianmi.bean.wallet

import com.google.gson.annotations.SerializedName

data class QuickRechargeBean(
        @SerializedName(value = "chargeRuleList")
        val chargeRuleList: List<ChargeListBean>,
        @SerializedName(value = "firstRechargeFlag")
        val firstRechargeFlag: Int,
        // 微信支付控制，传给微信支付就行
        @SerializedName(value = "weixinPayType")
        val weixinPayType: Int = 2
) {
    /**
     * One purchasable tier; defaultSelected and isHot arrive as Int values rather than booleans.
     */
    data class ChargeListBean(
            @SerializedName(value = "buyAmount")
            val buyAmount: Int,
            @SerializedName(value = "chargeId")
            val chargeId: Int,
            @SerializedName(value = "defaultSelected")
            val defaultSelected: Int,
            @SerializedName(value = "isHot")
            val isHot: Int,
            @SerializedName(value = "money")
            val money: Float,
            @SerializedName(value = "productId")
            val productId: String,
            // 首冲描述，仅当此档位为首冲档位是有内容
            @SerializedName(value = "firstRechargeDescription")
            val firstRechargeDescription: String?,
            // [热销] 文案颜色，格式：#fffff
            @SerializedName(value = "textColor")
            val textColor: String,
            // [热销] 文案背景颜色，格式：#fffff
            @SerializedName(value = "textBackgroundColor")
            val textBackgroundColor: String,
            // 最上面的文本描述
            val topDescription: String
    )
}
