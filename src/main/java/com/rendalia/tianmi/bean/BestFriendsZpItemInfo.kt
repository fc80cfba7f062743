/*
 * Describes one pool entry: its id, its content, a number kept as text and an optional message.
 */
package com.rendalia.tianmi.bean

data class BestFriendsZpItemInfo(
    val awardId: Int,
    val awardContent: String,
    val awardNumber: String,
    val awardMessage: String?
)
