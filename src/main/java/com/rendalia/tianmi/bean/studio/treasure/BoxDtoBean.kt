/*
 * Carries a box winner's profile fields plus the HostOpenBox gifts they won.
 */
package com.rendalia.tianmi.bean.studio.treasure

import com.rendalia.tianmi.bean.mission.HostOpenBox

/**
 * Only giftList lacks a default value, so every constructor call must pass it.
 */
data class BoxDtoBean(
    var nickName: String? = null,
    // 头像
    var headImgUrl: String? = null,
    // vip等级
    var vipLevel: Int = 0,
    // 幸运星等级
    var luckLevel: Int = 0,
    @Deprecated("")
    var winDiamond: Int = 0,
    var winMemberId : Long = 0,
    val giftList: MutableList<HostOpenBox>
)
