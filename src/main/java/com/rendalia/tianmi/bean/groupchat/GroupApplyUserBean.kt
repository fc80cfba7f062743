package com.rendalia.tianmi.bean.groupchat

/**
 * Property names are the JSON keys, so keep them exactly as sent.
 */
data class GroupApplyUserBean(
    val applyId: Int,  //申请id(不是用户id)
    val memberId: Int, //用户id
    val nickName: String,  //昵称
    val gender: Int, //性别
    val age: Int,  //年龄
    val profilePicture: String,
    val memberLevel: Int,  //用户等级
    val financeLevel: Int  //财富等级
)
