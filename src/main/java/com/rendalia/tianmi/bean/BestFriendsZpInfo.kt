/*
 * Groups rule text, a lottery count and a non-null list of BestFriendsZpItemInfo.
 */
package com.rendalia.tianmi.bean

data class BestFriendsZpInfo(
    val ruleContent: String,
    val lotteryNumber: Int,
    val awardPoolList: List<BestFriendsZpItemInfo>
)
