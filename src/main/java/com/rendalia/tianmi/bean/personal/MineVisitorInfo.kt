/*
 * Read-only data record of one visitor entry: only memberId and vipFlag must be supplied, every
 * other field is nullable, and the last three default to null.
 */
package com.rendalia.tianmi.bean.personal

data class MineVisitorInfo(
    val memberId: Int,
    val nickName: String?,
    val profilePicture: String?,
    val age: Int?,
    val city: String?,
    val province: String?,
    val gender: Int?,
    val job: String?,
    val roomNo: Int?,
    val viewTime: Long?,
    val viewNum: Int?,
    val vipFlag: Int,
    val chatUpStatus: Int? = null,
    val nobleLevel: Int? = null,
    val financeLevel: Int? = null
)
