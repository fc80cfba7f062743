/*
 * One PK history record: a member's profile, income, result code and time.
 */
package com.rendalia.tianmi.bean.studio.pk

data class LivePKHistoryInfo(
    val id: Int,
    val gender: Int,
    val profilePicture: String,
    val income: Float,
    val memberId: Int,
    val nickName: String,
    val pkResult: Int,
    val pkTime: Long
)
