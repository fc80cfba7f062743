/*
 * Wraps a nullable, mutable list of withdraw history entries.
 */
package com.rendalia.tianmi.bean.consumption.wallet

data class CoinToDiamondLogBean(var content: MutableList<WithdrawHistoryContentBean>? = null)
