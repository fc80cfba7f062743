/*
 * Carries a user's verification flags as nullable integers.
 */
package com.rendalia.tianmi.bean.t1v1

data class UserStreamVerifyInfo(
    val verifyFlag: Int?, //1：已通过身份认证
    val realNameFlag: Int?,
    val photoStatus: Int?,
    val videoStatus: Int?,
    val showFamilyInvite: Int?,
    val verifyNumber: Int?
) {
    /**
     * Null or any value other than 1 counts as not verified.
     */
    fun isOk(): Boolean = verifyFlag != null && verifyFlag == 1
}
