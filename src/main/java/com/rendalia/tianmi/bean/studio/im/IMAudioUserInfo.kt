/*
 * Holds a room user's nickname, VIP level and role flags, each typed as Int.
 */
package com.rendalia.tianmi.bean.studio.im

data class IMAudioUserInfo(
    val isHost: Int,
    val isAdmin: Int,
    val isOwner: Int,
    val nickName: String,
    val vipLevel: Int,
)
