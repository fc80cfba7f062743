/*
 * Feeds the given message into RongIMManager.rongListener as if it were received, passing -1 for
 * left.
 */
package com.rendalia.tianmi.main.see.basic.rong

import io.rong.imlib.model.Message

internal class RongIMManagerSendChannelMessageOnSuccessClosure2x1(private val message: Message) : () -> Unit {

    override fun invoke() {
        RongIMManager.rongListener.onReceived(message, -1)
    }
}
