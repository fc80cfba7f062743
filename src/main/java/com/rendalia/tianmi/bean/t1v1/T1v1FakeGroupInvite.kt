package com.rendalia.tianmi.bean.t1v1

/**
 * 女用户在文字聊天界面，进行连麦邀请的入参信息
 */
data class T1v1FakeGroupInvite(
    val fakeId: Int?,
    val videoUrl: String?,
    val memberId: Int?,
    val callPrice: String?
)
