package com.rendalia.tianmi.bean.t1v1

/**
 * 进行语音或视频startCall时，需要女性预先定制给出的信息
 * fakeId 女性的假工号标识
 * inviteRemind 是否作为用户连续进入时，通知女性的开关keyIn
 * videoUrl 视频地址
 * callPrice 通话价格
 */
class T1v1FakeInviteInfo(
    val fakeId: Int?,
    val inviteRemind: Int?,
    val videoUrl: String?,
    val callPrice: String?
)
