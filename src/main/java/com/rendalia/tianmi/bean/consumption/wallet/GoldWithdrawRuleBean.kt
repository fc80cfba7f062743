package com.rendalia.tianmi.bean.consumption.wallet

import java.math.BigDecimal

/**
 * 提现价格实体类
 */
data class GoldWithdrawRuleBean(
    val minWithdrawBalance: Float,
    val withdrawAmount: BigDecimal,
    val minWithdrawGoldAmount: BigDecimal
)
