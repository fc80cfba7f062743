/*
 * Rong IM content recording a finished voice or video call, counted as unread and stored, encoded
 * as Gson JSON.
 */
package com.rendalia.tianmi.main.letter.template

import com.google.gson.Gson
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import kotlinx.parcelize.Parcelize

/**
 * 音视频通话结束消息: memberId is the caller, toMemberId the callee; callType 1 voice, 2 video;
 * duration in seconds (0 when the call never connected); closeReason 1..7.
 */
@Parcelize
@MessageTag(value = "app:vvCall", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
data class VvCallMessage(
    val memberId: Int = 0,
    val toMemberId: Int = 0,
    val callType: Int = 0,
    val duration: Long = 0,
    val closeReason: Int = 0
) : MessageContent() {
    /**
     * duration is written as a plain JSON number, e.g. 125 for a call of 2 min 5 s.
     */
    override fun encode(): ByteArray = Gson().toJson(this).toByteArray()
}
