/*
 * Holds an audio-state change in a room; every field defaults to null, so partial payloads still
 * construct.
 */
package com.rendalia.tianmi.bean.studio.im

data class IMAudioStateChangedInfo(
    val type: String? = null,
    val memberId: Int? = null,
    val seatIndex: Int? = null,
    val roomNo: Int? = null,
    val operator: IMAudioUserInfo? = null,
    val recipientNickName: String? = null
)
