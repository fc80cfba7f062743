package com.rendalia.tianmi.bean.peer1v1

/**
 * expireTime counts seconds, not milliseconds; roomNo alone has no default and must always be
 * given.
 */
data class Order1V1HallBean(
    // 头像地址
    var profilePicture: String? = null,
    // 昵称
    val nickName: String? = null,
    // id
    var id: Int = 0,
    // 用户ID
    var memberId: Int = 0,
    // 性别：0=女，1=男
    var gender: Int = 0,
    // 匹配类型 1=语音视频,2=语音匹配,3=随机视频
    var matchType: Int = 0,
    // 过期时间,单位：秒
    var expireTime: Long = 0,
    // 房间id
    var roomNo: Int
)
