package com.rendalia.tianmi.bean

/**
 * Every field is nullable without a default, so each must be passed, even null.
 */
data class UnreplyInfo(
    val age: Int?,
    val gender: Int?,//性别 1男 2女 0 未知
    val loginSystem: Int?,
    val memberId: Int?,//成员ID
    val memberLevel: Int?,//等级
    val nickName: String?,//昵称
    val profilePicture: String?,//头像
    val headframeUrl: String?,//头像框
    val realPersonStatus: Int?,//真人认证 0未认证 1已认证
    val vipFlag: Int?, // 0: 不是vip 1: 是vip
)
