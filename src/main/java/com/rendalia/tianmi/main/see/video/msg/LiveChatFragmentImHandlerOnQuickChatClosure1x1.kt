/*
 * Turns a picked quick message into a normal chat send. It copies the original message data with
 * the quick message's content, then passes it to the handler's onChat with the fragment's room
 * number as a string.
 */
package com.rendalia.tianmi.main.see.video.msg

import com.rendalia.tianmi.bean.studio.QuickMessageInfo
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo

internal class LiveChatFragmentImHandlerOnQuickChatClosure1x1(
    private val fragment: LiveChatFragment, private val handler: LiveChatFragmentImHandlerClosure,
    private val data: IMRespDataInfo
) : (QuickMessageInfo) -> Unit {
    /**
     * Only content is replaced; every other field of data is kept as received.
     */
    override fun invoke(it: QuickMessageInfo) {
        fragment.logger.i("imHandler onQuickChat content ${it.content} ")
        handler.onChat(
            fragment.roomNo.toString(),
            data.copy(content = it.content)
        )
    }
}
