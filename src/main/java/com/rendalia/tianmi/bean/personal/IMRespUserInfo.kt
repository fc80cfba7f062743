/*
 * Holds a user profile received over IM, with level, medal, room, PK and income fields that
 * default to zero or null. from fills only the first six fields from a SelfUserInfo.
 * getFinanceLevelType groups financeLevel into a tier from 0 to 8.
 */
package com.rendalia.tianmi.bean.personal

data class IMRespUserInfo(
    val id: Int = 0,
    val memberId: Int = 0,
    val nickName: String? = "",
    val profilePicture: String? = "",
    val memberLevel: Int = 0, // 男用户 - vip 等级
    val financeLevel: Int = 0, // 女用户- vip 等级
    var identity: Int = 0,
    val medals: List<String>? = null,
    val headframeUrl: String? = null,
    val vipLevel: Int = 0,
    val connectRoomId: Int = 0,
    val applyId: Int? = null,
    val roomNo: Int = 0,
    val income: Float = 0f,
    val totalPkIncome: Float = 0f,
    val isCrit: Int = 0,
    val totalAmount: Int = 0,
    val pkId: Int = 0,
    val fbLevel: Int = 0, // 粉丝团等级
    val fbName: String? = null, // 粉丝团名称
    val expireTime: Long = 0, // 曝光卡到期时间
    val goldBalance: Float? = null // 主播的金豆（房间热度）
) {
    /** The wealth tier (one per 10 levels, 1 to 8; 0 without a level) and the level itself. */
    fun getFinanceLevelType(): Pair<Int, Int> = getFinanceLevelType(this)

    companion object {
        fun from(data: SelfUserInfo): IMRespUserInfo {
            // The user's id fills both id and memberId, and every later field keeps its default.
            return IMRespUserInfo(data.id, data.id, data.nickName, data.profilePicture, data.memberLevel, data.financeLevel)
        }
    }
}

fun getFinanceLevelType(user: IMRespUserInfo): Pair<Int, Int> {
    val level = user.financeLevel
    // For example, level 35 gives (34 / 10) + 1 = 4, levels 1 to 10 give tier 1, 71 and above cap
    // at 8, and zero or less gives 0.
    val type = if (level <= 0) 0 else minOf((level - 1) / 10 + 1, 8)
    return type to level
}
