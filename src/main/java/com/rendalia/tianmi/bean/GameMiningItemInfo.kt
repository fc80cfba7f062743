/*
 * One award entry; only awardId is required, and the other fields default to null when omitted.
 */
package com.rendalia.tianmi.bean

data class GameMiningItemInfo(
        val awardId: Int,
        val awardName: String? = null,
        val awardMsg: String? = null,
        val awardImageUrl: String? = null,
        val betAmount: String? = null,
        val multipleImageUrl: String? = null
)
