/*
 * Base class for chat messages. Each subclass returns one TYPE_ constant from contentType, and
 * user and messageType stay null until they are assigned.
 */
package com.rendalia.tianmi.bean.t1v1.im

import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.t1v1.chat.T1v1IMChatAdapter
import com.rendalia.tianmi.tools.others.getString

abstract class T1v1IMMessage {

    companion object {
        const val TYPE_NONE = 0
        const val TYPE_TEXT = 1
        const val TYPE_GIFT = 2
        const val TYPE_TIP = 3

        /**
         * One shared tip instance; its text is resolved once, when the companion object first
         * loads.
         */
        val welcome = T1v1IMTipInfo(getString(R.string.t1v1_chat_top_tip))
    }

    var user: T1v1IMUser? = null


    abstract fun contentType(): Int


    var messageType: T1v1IMChatAdapter.IMMessageType? = null


}
