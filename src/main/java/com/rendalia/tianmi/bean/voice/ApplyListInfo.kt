/*
 * Holds one applicant's profile, status flags and the time they applied.
 */
package com.rendalia.tianmi.bean.voice

data class ApplyListInfo(
    val memberId: Int,
    val nickName: String,
    val profilePicture: String,
    val memberLevel: Int,
    val realPersonStatus: Int,
    val gender: Int,
    val age: Int,
    val vipFlag: Int,
    val applyTime: Long,
)
