package com.rendalia.tianmi.bean.consumption.pay

import java.math.BigDecimal

/**
 * Equality uses BigDecimal.equals, which also compares scale, so balances 1.0 and 1.00 make beans
 * unequal. Nullable fields without defaults still must be passed; purchaseInstructions and
 * exchangeInstructions default to empty but may hold null, and balanceList defaults to null.
 */
data class ChargeDataBean(
        val pointsBalance: BigDecimal,//钻石余额
        val balance: BigDecimal,//金币余额
        val goldBalance: BigDecimal,//互动币余额
        val coinNum: BigDecimal,//U币
        val cashBalance: BigDecimal,//可提现现金
        val cashGiftBalance: BigDecimal?,//可提现现礼物
        val withdrawInstructions: String,//提现说明
        val withdrawGiftInstructions: String?,//提现说明
        val bindBankFlag: Int,//是否绑定银行卡：1 已绑定 0 未绑定
        val bindZfbFlag: Int,//是否绑定支付宝 1 已绑定 0 未绑定
        val bindBankTryNum: Int,//已尝试绑定银号卡次数 2 尝试过 1两次
        val bindZfbTryNum: Int,//已尝试绑定支付宝次数 2 尝试过 1两次
        val recommendWithdrawType: Int,
        val purchaseInstructions: String? = "",
        val exchangeInstructions: String? = "",

        val goldBalanceUsd: BigDecimal?,
        val goldUsdRate: BigDecimal?,
        val todayGoldIncome: BigDecimal?, // orderType = 3 爵士收益  money 字段
        val totalGoldIncome: BigDecimal?, // orderType = 3 爵士收益  totalIncome 字段

        val familyGoldBalance : Float?, // 家族给的可用爵士流水
        val familyCashBalance : Float? , //家族给的可用爵士结算单
        val inviteGoldBalance : Float?, // 邀请给的可用爵士流水
        val inviteCashBalance : Float?, //邀请给的可用爵士结算单
        val totalMoney : Float?, //可提现钱币
        val totalGoldBalance : Float?,   // 总提现爵士
        val balanceList: List<IncomeTypeBean>? = null,
        val giftBalance : BigDecimal?,
        val giftWithdrawRemark: String?,
        val balanceWithdrawRemark : String?

) {
    fun getBalanceIntValue(): Int = balance.toInt()
}
