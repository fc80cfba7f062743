package com.rendalia.tianmi.bean.live

/**
 * Every field is nullable, so callers must handle each value being absent.
 */
class LiveRoomDetail(
    val roomNo:String?, //房间号
    val roomName:String?, //房间名称
    val roomImageUrl:String?, //房间封面
    val peopleNumber: Int?,//访问人数
    val memberId: Int?,//用户id
    val nickName: String?,//昵称
    val profilePicture: String?,//朋友圈头像
    val age: Int?,//年龄
    val gender: Int?,//性别
    val memberLevel: Int?,//会员等级
    val status: Int?
)
