package com.rendalia.tianmi.bean.circle

/** One like of a post: who liked it (shown in the post's like list) and the request's errcode. */
data class DynamicPraise(
    val id: Int = 0,
    val dynamicId: Int = 0,
    val memberId: Int = 0,
    val nickName: String? = null,
    val profilePicture: String? = null,
    val errcode: Int = 0
)
