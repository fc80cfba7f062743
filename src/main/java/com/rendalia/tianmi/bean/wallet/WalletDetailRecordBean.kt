/*
 * Immutable data class carrying one wallet detail record's amount, time, content, id and type.
 */
package com.rendalia.tianmi.bean.wallet

data class WalletDetailRecordBean(
    val amount: Int,
    val createTime: Long,
    val content: String,
    val id: Int,
    val type: Int,
)
