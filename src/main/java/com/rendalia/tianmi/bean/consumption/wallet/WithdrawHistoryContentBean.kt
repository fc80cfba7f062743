/*
 * Mutable withdrawal history row; both amounts are nullable Ints that default to null.
 */
package com.rendalia.tianmi.bean.consumption.wallet

data class WithdrawHistoryContentBean(
        var id: Int = 0,
        var payTime: Long = 0,
        var costAmount: Int? = null,
        var diamondAmount: Int? = null
)
