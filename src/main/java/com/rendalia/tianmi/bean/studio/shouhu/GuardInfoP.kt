/*
 * Immutable holder for guard information, nesting lists of GuardInfoBean, GuardRankBean and
 * GuardEarningBean; every field has a default, so it can be built with no arguments.
 */
package com.rendalia.tianmi.bean.studio.shouhu

/**
 * The three lists are nullable and default to null, not empty, so readers must handle null.
 */
data class GuardInfoP(
    val guardConfigInfos: List<GuardInfoBean>? = null,
    val guardStatus: Int = 0,
    val expireTime: Long = 0,
    val godsGuardianNumber: Int = 0,
    val guardNumber: Int = 0,
    val memberId: Int = 0,
    val profilePicture: String? = null,
    val guardMemberProfilePictures: List<GuardRankBean>? = null,
    val totalBonus: Int = 0,
    val todayBonus: Int = 0,
    val tomorrowBonus: Int = 0,
    val receiveFlag: Int = 0,
    val buyRecordDtos: List<GuardEarningBean>? = null,
    val buyType: Int = 0, // 购买方式（app 内选择）
    val guardExpiredTime: Long = 0, // 购买后的到期时间（app 内计算）
)
