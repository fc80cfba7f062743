/*
 * Per-member record of profile, live, follow and online fields, with most properties declared var
 * so they can be changed after construction.
 */
package com.rendalia.tianmi.bean.personal

/**
 * vipFlag is the only parameter without a default, so every constructor call must pass it, by name
 * if earlier ones are skipped.
 */
data class RankingForInvitationBean(
    var gender: Int = 0,
    var age: Int = 0,
    var allowInvite: Boolean = true,
    var headframeUrl: String? = null,
    val birthday: String = "",
    var liveStatus: Int = 0,
    var isFollowMember: Int = 0,
    var memberDescribe: String? = null,
    var memberId: Int = 0,
    var livingRemind: Int = 0,
    var nickName: String? = null,
    var rongCloudUserId: String = "",
    var vipLevel: Int = 0,
    var profilePicture: String? = null,
    var roomNo: Int? = null,
    var vipFlag: Int,

    //家族标志
    val familyFlag: Int? = null,

    //最后在线时间
    val lastOnlineTime: Long? = null,

    //在线状态
    val onlineStatus: Int? = null
)
