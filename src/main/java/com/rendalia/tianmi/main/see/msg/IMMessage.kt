/*
 * Describes one chat-list entry: its kind, a background mode that defaults to BG_NONE, and
 * optional styled text, gift, sender and gift recipient.
 */
package com.rendalia.tianmi.main.see.msg

import com.rendalia.tianmi.bean.personal.IMRespUserInfo
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.widgets.Spanny

data class IMMessage(
    val type: IMMessageType,
    val bg: Int = BG_NONE,
    val text: Spanny? = null,
    val gift: GiftListBean? = null,
    val user: IMRespUserInfo? = null,
    val giftReceivedUser: IMRespUserInfo? = null
) {

    companion object {

        const val BG_NONE = 0
        const val BG_NORMAL = 1

    }
}
