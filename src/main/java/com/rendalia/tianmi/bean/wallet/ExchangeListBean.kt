/*
 * Gson-mapped payload for trading charm balance into coins: the current balance, the exchange
 * options, the option id to preselect and the rule text to show.
 */
package com.rendalia.tianmi.bean.wallet

import com.google.gson.annotations.SerializedName

data class ExchangeListBean(
        // 魅力值余额
        @SerializedName(value = "charmBalance")
        val charmBalance: Int,
        // 可兑换的项
        @SerializedName(value = "exchangeRuleList")
        val productList: List<Product>,
        // 默认选中的兑换项id
        @SerializedName(value = "selectedChargeId")
        val selectedChargeId: Int,
        // 兑换规则
        @SerializedName(value = "exchangeRateInstructions")
        val exchangeRateInstructions: String
) {
    /**
     * One exchange option, where needAmount 100 with exchangeAmount 10 trades 100 charm for 10
     * coins.
     */
    data class Product(
            // 可兑换到 xxx 金币
            @SerializedName(value = "exchangeAmount")
            val exchangeAmount: Int,
            // 金币兑换需要的可兑换魅力值
            @SerializedName(value = "needAmount")
            val needAmount: Int,
            // 兑换项id
            @SerializedName(value = "id")
            val id: Int
    )
}
