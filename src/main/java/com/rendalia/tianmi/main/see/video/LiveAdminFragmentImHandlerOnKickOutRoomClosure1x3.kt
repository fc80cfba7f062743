package com.rendalia.tianmi.main.see.video

import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.see.msg.IMMessageProvider

/**
 * Posts a local tip into the room's IM conversation saying the payload's user was kicked out, in a
 * fixed colour. The room number is used both as the message target and as the conversation id, and
 * nothing is posted when the payload has no user.
 */
internal class LiveAdminFragmentImHandlerOnKickOutRoomClosure1x3(
    private val info: IMRespDataInfo,
    private val fragment: LiveAdminFragment
) : () -> Unit {
    override fun invoke() {
        info.user?.let {
            RongIMManager.printLocalIMMessage(
                IMMessageProvider.tip(
                    fragment.roomNo.toString(), "${it.nickName}被踢出", "#8CE7FF"
                ), fragment.roomNo.toString()
            )
        }
    }
}
