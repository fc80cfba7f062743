package com.rendalia.tianmi.bean

/**
 * @param memberId 申请者id
 * @param nickName 申请者昵称
 * @param gender 申请者性别
 * @param profilePicture 申请者头像地址
 * @param age 申请者年龄
 * @param roomNo 申请者房间号
 * @param applyStatus 申请结果，0 没有回复，1 同意，2 拒绝，3 过期
 * @param applyId 申请ID
 */
data class WechatApplyInfo(
        val memberId: Int,
        val nickName: String?,
        val gender: Int?,
        val profilePicture: String?,
        val age: Int?,
        val roomNo: Int?,

        val applyStatus: Int?,
        val applyId: Int) {
    /**
     * These values mirror applyStatus as documented above; since applyStatus is nullable, null
     * matches none of them.
     */
    companion object {
        const val STATUS_NONE = 0
        const val STATUS_OK = 1
        const val STATUS_REFUSE = 2
        /**
         * Expired is a separate state from refused.
         */
        const val STATUS_EXPIRE_TIME = 3
    }
}
