/*
 * Carries a user's ids, nickname, picture and two levels as a data class, and the companion's from
 * builds one out of a SelfUserInfo.
 */
package com.rendalia.tianmi.bean.im

import com.rendalia.tianmi.bean.personal.SelfUserInfo

data class IMReqUserInfo(
    // 用户id
    val id: Int = 0,
    // 用户id
    val memberId: Int = 0,
    // 昵称
    val nickName: String? = "",
    // 朋友圈头像 | 用户头像地址
    val profilePicture: String? = null,
    // 会员等级
    val memberLevel: Int = 0,
    // 财富等级
    val financeLevel: Int = 0
) {
    companion object {
        fun from(data: SelfUserInfo): IMReqUserInfo {
            // The arguments are positional, so their order must match the constructor, and the
            // same data.id fills both id and memberId.
            return IMReqUserInfo(
                data.id,
                data.id,
                data.nickName,
                data.profilePicture,
                data.memberLevel,
                data.financeLevel
            )
        }
    }
}
