/*
 * One buy option: a numeric id and its bet amount, kept as a string.
 */
package com.rendalia.tianmi.bean

data class GameMiningBuyItemInfo(
        val id: Int,
        val betAmount: String,
)
