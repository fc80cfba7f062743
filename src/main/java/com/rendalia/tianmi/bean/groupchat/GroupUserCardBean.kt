/*
 * Holds one member's card data within a group: profile details, levels with their upgrade
 * experience, and family roles.
 */
package com.rendalia.tianmi.bean.groupchat

/**
 * Only headframeUrl, nobleIcon and nobleName accept null, and nobleLevel alone has a default, 0.
 */
data class GroupUserCardBean(
    val memberId: Int,
    val roomNo: String,
    val nickName: String,
    val profilePicture: String,
    val gender: Int,
    val memberLevel: Int,
    val vipFlag: Int,
    val age: Int,
    val financeLevel: Int,
    val familyRole: Int,
    val headframeUrl: String?,
    val memberLevelUpExp: Int,
    val financeLevelUpExp: Int,
    val topMemberLevel: Int,
    val topFinanceLevel: Int,
    val selfFamilyRole: Int,
    val nobleIcon: String?,
    val nobleName: String?,
    val nobleLevel: Int = 0 //贵族等级
)
