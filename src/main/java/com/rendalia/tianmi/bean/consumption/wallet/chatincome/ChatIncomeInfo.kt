/*
 * Holds one day's message count and income; every field is nullable and income defaults to null.
 */
package com.rendalia.tianmi.bean.consumption.wallet.chatincome

import java.math.BigDecimal

data class ChatIncomeInfo(
        // 日期
        val day: String?,
        // 消息数量
        val messageNum: Int?,
        // 预估收益
        val income: BigDecimal? = null
)
