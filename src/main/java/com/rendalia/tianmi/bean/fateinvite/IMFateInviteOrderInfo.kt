/*
 * Carries one invite order, in which name, picture and price may be null.
 */
package com.rendalia.tianmi.bean.fateinvite

data class IMFateInviteOrderInfo(
    val orderId: Int, // 订单id
    val nickName: String?, // 个人昵称
    val profilePicture: String?,
    val callPrice: Int?,// 价格
    val autoApply: Int = 0 // 是否为连拒而自动上麦的订单（0-不是，1-是）
)
