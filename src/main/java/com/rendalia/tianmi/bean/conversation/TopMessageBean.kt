package com.rendalia.tianmi.bean.conversation

/**
 * 置顶的信息
 */
data class TopMessageBean(
    val memberId: Int,//接收方用户id
    val msgContent: String, //消息体
    val msgId: Int,  //消息id
    val nickName: String,//接收方用户昵称
    val profilePicture: String,//接收方用户头像
    val gender: Int, //接收方用户性别  1男士 2女士
    val topExpireTime: Long //置顶过期时间时间戳
)
