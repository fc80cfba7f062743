package com.rendalia.tianmi.bean.studio.info

/**
 * isSelect starts true, so every recommended host counts as selected until cleared.
 */
data class RecommendHostBean(
    val profilePicture: String? = null,//头像
    var isSelect: Boolean = true,//是否选中
    val fansNumber: Int = 0,//粉丝数量
    val nickName: String? = null,//昵称
    val memberId: Int = 0,//会员id
    val roomNo:Int = 0 //房间号
)
