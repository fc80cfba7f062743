package com.rendalia.tianmi.bean.fateinvite

/**
 * Has no SerializedName annotations, so JSON keys must match the property names exactly.
 */
data class FateInvDatailsBean(
    //订单id
    val orderId: Int,
    //顾客id
    val memberId: Int,
    //顾客昵称
    val nickName: String,
    //顾客头像
    val profilePicture: String,
    //通话价格
    val callPrice: Int,
    //订单状态
    val orderStatus: Int
)
