/*
 * Holds one withdrawal appeal's details; every field is required except urlList, which defaults to
 * null.
 */
package com.rendalia.tianmi.bean.consumption.pay

data class MemberWithdrawAppealDetailBean(
    val appealId: Long, val email: String,
    val phone: String, val orderNo: Long, val appealRemark: String,
    val appealStatus: Int,
    val createTime: Long,
    val urlList: List<String>? = null

) {
    /**
     * True only when appealStatus is 0; any other status counts as not pending.
     */
    val isPending: Boolean
        get() = appealStatus == 0 //待审核
}
