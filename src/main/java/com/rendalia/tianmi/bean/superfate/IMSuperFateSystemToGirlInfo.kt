/*
 * Immutable value class where memberId is required and every other field may be null.
 */
package com.rendalia.tianmi.bean.superfate

data class IMSuperFateSystemToGirlInfo(
    val memberId: Int,
    val nickName: String?,
    val profilePicture: String?,
    val memberLevel: Int?,
    val remindShowTime: Int?,
    val content: String?,
    val button: String?
)
