/*
 * Feeds a locally built message into RongIMManager.rongListener as if it were received, passing -1
 * for left.
 */
package com.rendalia.tianmi.main.see.basic.rong

import io.rong.imlib.model.Message

internal class RongIMManagerPrintLocalIMMessageClosure(private val roomMessage: Message) : () -> Unit {

    override fun invoke() {
        RongIMManager.rongListener.onReceived(roomMessage, -1)
    }
}
