/*
 * Holds today's and total invite counts and earnings, plus remaining coins.
 */
package com.rendalia.tianmi.bean.personal

data class InviteIncomeBean(
    var remainingGoldCoins: Float = 0f,
    var todayInviteNum: Int = 0,
    var todayEarnings: Float = 0f,
    var totalInviteNum: Int = 0,
    var totalEarnings: Float = 0f
)
