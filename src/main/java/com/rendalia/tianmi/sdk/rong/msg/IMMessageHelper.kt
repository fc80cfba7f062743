/*
 * Attaches one listener to RongIMManager while any receiver is registered, and detaches it when
 * the last receiver leaves.
 */
package com.rendalia.tianmi.sdk.rong.msg

import com.rendalia.tianmi.main.see.basic.rong.OnReceiveMessageListener2
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.tools.others.runOnUIThread
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import io.rong.message.TextMessage
import org.json.JSONObject

/**
 * Hands each received IM json payload to the registered receivers as (method, payload), on the
 * main thread.
 */
object IMMessageHelper {

    private val receivers = mutableListOf<(String, String) -> Unit>()

    private val listener = object : OnReceiveMessageListener2() {
        override fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
            // Only TextMessage content or CommandMessage data is read; other types give null and
            // are skipped.
            val content = (message?.content as? TextMessage)?.content ?: (message?.content as? CommandMessage)?.data
            // Text that is not a JSON object, or has no method, gives no method and reaches no
            // receiver.
            val method = content?.let { runCatching { JSONObject(it).optString("method") }.getOrNull() }
            // A copy is walked, so a receiver may unregister itself during dispatch.
            if (!method.isNullOrEmpty()) runOnUIThread { receivers.toList().forEach { it(method, content) } }
            // Always returns false, leaving the message unconsumed.
            return false
        }
    }

    fun registerMsgReceiver(receiver: (String, String) -> Unit) {
        // Checked before adding, so the listener is registered only for the first receiver.
        if (receivers.isEmpty()) RongIMManager.registerExtensionListener(listener)
        if (!receivers.contains(receiver)) receivers.add(receiver)
    }

    fun unRegisterMsgReceiver(receiver: (String, String) -> Unit) {
        receivers.remove(receiver)
        if (receivers.isEmpty()) RongIMManager.unregisterExtensionListener(listener)
    }
}
