/*
 * Holds one gift income entry; every field except the Int id is nullable, and income is a
 * BigDecimal for exact amounts.
 */
package com.rendalia.tianmi.bean.consumption.wallet.chatincome

import java.math.BigDecimal

data class ChatGiftIncomeInfo(
        val incomeTime: Long?,
        // 用户性名
        val nickName: String?,
        // 礼物名称
        val giftName: String?,
        // 数量
        val giftNum: Int?,
        // 收益
        val income: BigDecimal?,
        // 主键
        val id:Int
)
