/*
 * Holds one immutable history entry whose awardMsg and time may be null.
 */
package com.rendalia.tianmi.bean

data class SelfMiningPlayHistoryInfo(
    val recordId: Int,
    val awardMsg: String?,
    val time: Long?,
)
