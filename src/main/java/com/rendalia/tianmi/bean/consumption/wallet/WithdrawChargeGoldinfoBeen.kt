package com.rendalia.tianmi.bean.consumption.wallet

import java.math.BigDecimal

/**
 **@描 述 提现手续费实名信息实体类
 */
data class WithdrawChargeGoldinfoBeen(
    val orderNo: String? = null,
    val leftTimes: Int = 0,
    val lockLeftHour: String? = null,
    val lockLeftMinute: String? = null,
    val withdrawId: Long = 0L,
    val withdrawUsd: BigDecimal? = null,
    val isVerifyResult: Boolean = false
)
