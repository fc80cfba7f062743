/*
 * Carries a mic-link call message. Each omitted sender field calls self() at construction to take
 * the current user's value, while action and callType have no defaults.
 */
package com.rendalia.tianmi.bean.studio.im

import com.rendalia.tianmi.tools.others.self

/**
 * 连麦消息，发送者信息默认取当前用户
 */
data class IMCallInfo(
    val memberId: Int = self().id,
    val roomNo: Int = self().roomNo,
    val nickName:String = self().nickName,
    val profilePicture:String = self().profilePicture,
    val action: Int,
    val callType: Int,
){
    /**
     * These are the codes stored in action; setCallAction passes them through unchecked.
     */
    companion object {
        const val ACTION_INVITE = 1
        const val ACTION_INVITE_ACCEPTED = 2
        const val ACTION_INVITE_REFUSED = 3
        const val ACTION_INVITE_CANCELLED = 4
        const val ACTION_CLOSED = 5
        const val ACTION_DIAMOND_FAIL = 6
        const val ACTION_INVITE_BY_MATCHED = 20
    }
}
