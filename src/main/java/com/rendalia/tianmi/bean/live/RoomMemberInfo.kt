/*
 * Holds one room member's gift amount, id, avatar and frame URL.
 */
package com.rendalia.tianmi.bean.live

class RoomMemberInfo(
    val giveAmount: Int,   // 送的金额
    val memberId: Int,      // 用户Id
    val profilePicture: String,   // 用户头像
    val headframeUrl:String
)
