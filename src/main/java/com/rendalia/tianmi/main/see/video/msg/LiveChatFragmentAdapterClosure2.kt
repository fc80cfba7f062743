/*
 * Builds a new LiveIMChatAdapter each time it is invoked; no instance is cached or shared.
 */
package com.rendalia.tianmi.main.see.video.msg

import com.rendalia.tianmi.main.see.voice.msg.LiveIMChatAdapter

internal object LiveChatFragmentAdapterClosure2 : () -> LiveIMChatAdapter {
    override fun invoke(): LiveIMChatAdapter =
        LiveIMChatAdapter()
}
