/*
 * Holds the user fields sent in an IM request, including identity, levels and fan-group data; from
 * builds one from a SelfUserInfo.
 */
package com.rendalia.tianmi.bean.personal

data class IMReqUserInfo(
    val id: Int = 0,
    val memberId: Int = 0,
    val nickName: String? = "",
    val profilePicture: String? = null,
    val memberLevel: Int = 0, // 男用户 - vip 等级
    val financeLevel: Int = 0, // 女用户- vip 等级
    var identity: Int = 0,
    val fbLevel: Int = 0, // 粉丝团等级
    val fbName: String? = null // 粉丝团名称
) {
    companion object {
        fun from(data: SelfUserInfo): IMReqUserInfo {
            // The user's id fills both id and memberId, while identity, fbLevel and fbName stay at
            // their defaults (0, 0 and null).
            return IMReqUserInfo(data.id, data.id, data.nickName, data.profilePicture, data.memberLevel, data.financeLevel)
        }
    }
}
