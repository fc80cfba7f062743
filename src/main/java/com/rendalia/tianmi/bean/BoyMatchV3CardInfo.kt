/*
 * Stores a member id, a nullable name and picture, a Long remindShowTime and a nullable sendTime.
 */
package com.rendalia.tianmi.bean

data class BoyMatchV3CardInfo(
    val memberId: Int,
    val nickName: String?,
    val profilePicture: String?,
    val remindShowTime: Long,
    val sendTime: Long?
)
