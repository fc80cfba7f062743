/*
 * Holds one red packet's details: its sender, total diamonds against those already received,
 * packet counts and who has received.
 */
package com.rendalia.tianmi.bean

/**
 * Only the string fields and receivedList are nullable; every number is a plain Int.
 */
data class RedEnvelopeDetailInfo(
    val redPacketId: Int,
    val senderProfilePicture: String?,
    val senderNickname: String?,
    val senderMemberId: Int,
    val sendTitle: String?,
    val title: String?,
    val totalDiamond: Int,
    val receivedDiamond: Int,
    val receiveStatus: Int,
    val packetCount: Int,
    val receivedCount: Int,
    val receivedList: List<RedEnvelopeReceiveMemberInfo>?
)
