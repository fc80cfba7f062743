/*
 * Holds one invite entry's display data, with a creation time taken at construction unless one is
 * given.
 */
package com.rendalia.tianmi.bean.fateinvite

data class FateInviteTopInfo(
    val id: Int,
    val nickname: String,     // 昵称
    val avatar: String,     // 头像
    val callPrice: String, // 用户价格最低的抢单价格
    val createTimestamp: Long = System.currentTimeMillis(),
    val autoApply: Int // 是否为连拒而自动上麦的订单（0-不是，1-是）
)
