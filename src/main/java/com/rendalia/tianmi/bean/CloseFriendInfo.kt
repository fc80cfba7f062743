/*
 * Holds one member's profile, intimacy score and online state; every field may be null.
 */
package com.rendalia.tianmi.bean

data class CloseFriendInfo(
    val memberId: Int?,
    val nickName: String?,
    val profilePicture: String?,
    val intimacyScore: Float?,
    val onlineStatus: Int?,
    val age: Int?,
    val gender: Int?,
    val familyFlag: Int?,
    val lastOnlineTime: Long?
)
