/*
 * Describes one member's receipt of a red packet, as listed in RedEnvelopeDetailInfo.receivedList.
 */
package com.rendalia.tianmi.bean

/**
 * bestLuck is the only nullable number here.
 */
data class RedEnvelopeReceiveMemberInfo(
    // 领取者成员id
    val receiveMemberId: Int,
    // 头像链接
    val receiveProfilePicture: String?,
    // 领取者昵称
    val receiveNickname: String?,
    // 领取金额数量
    val receiveDiamond: Int,
    // 领取时间戳
    val receiveTime: Long,

    val bestLuck: Int?
)
