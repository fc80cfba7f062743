package com.rendalia.tianmi.bean.im

/**
 * @Description 一拖一伴侣假群聊邀请消息体
 */
data class T1v1FakeGroupInvite(val videoUrl: String?, val memberId: Int?)
