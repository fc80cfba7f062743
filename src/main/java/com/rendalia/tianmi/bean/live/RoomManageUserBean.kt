package com.rendalia.tianmi.bean.live

/**
 * One room manager entry; RoomManageUserBeanResp carries a list of these.
 */
data class RoomManageUserBean(
    val memberId: Int,      //用户id
    val nickName: String,   //昵称
    val profilePicture: String,  //头像
    val gender: Int,//性别
    val financeLevel: Int,  //财富等级
    val memberLevel: Int,   //会员等级
    val vipFlag: Int,       //会员标识
    val age: Int,             //年龄
    val headframeUrl:String
    )
