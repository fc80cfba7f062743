/*
 * A callback taking a quick message. When its content is non-empty, it passes a copy of the
 * captured IM data, with that content swapped in, to the handler's onChat together with the
 * fragment's room number.
 */
package com.rendalia.tianmi.main.see.anims

import com.rendalia.tianmi.bean.studio.QuickMessageInfo
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo

internal class LiveAnimBarrageFragmentImHandlerOnQuickChatClosure2x1x1(
    private val handler: LiveAnimBarrageFragmentImHandlerClosure2x1,
    private val fragment: LiveAnimBarrageFragment,
    private val data: IMRespDataInfo
) : (QuickMessageInfo) -> Unit {
    override fun invoke(quickMessage: QuickMessageInfo) {
        if (quickMessage.content?.isNotEmpty() == true) {
            handler.onChat(
                fragment.roomNo.toString(),
                data.copy(content = quickMessage.content)
            )
        }
    }
}
