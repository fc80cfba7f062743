/*
 * Invitation page data: top image and rule links, invited-user count, total and today's profit,
 * the invitation code and the reward status.
 */
package com.rendalia.tianmi.bean.hd.invitation

data class InvitationInfoBean(
    val topImage: String?,
    val ruleUrl: String?,
    val invitationUserCount: Int?,
    val totalProfit: Int,
    val todayProfit: Int,
    val invitationCode: String,
    val receiveStatus: Int // 1 未领取 2 已领取
)
