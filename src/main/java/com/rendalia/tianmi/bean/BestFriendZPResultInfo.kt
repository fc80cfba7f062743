/*
 * Pairs an award id with an award message that may be null.
 */
package com.rendalia.tianmi.bean

data class BestFriendZPResultInfo(
    val awardId: Int,
    val awardMessage: String?
)
