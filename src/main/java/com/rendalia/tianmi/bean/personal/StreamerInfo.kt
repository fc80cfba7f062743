package com.rendalia.tianmi.bean.personal

/**
 * 主播信息
 */
data class StreamerInfo(
    // 性别 1：男 2：女
    val gender: Int?,
    // 头像
    val profilePicture: String?,
    // 简介
    val memberDescribe: String?,
    // 用户 ID
    val memberId: Int,
    // 昵称
    val nickName: String?,
    // VIP 等级
    val vipLevel: Int,
    // 头像框
    val headframeUrl: String?,
) {
    /**
     * Null or any gender code other than 1 or 2 makes both isMale and isFemale return false.
     */
    fun isMale() = gender == 1
    fun isFemale() = gender == 2
}
