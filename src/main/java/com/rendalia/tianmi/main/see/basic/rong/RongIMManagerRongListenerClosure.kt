/*
 * Central receive listener. Every incoming message first goes to each extension in
 * RongIMManager.extensionDispatcher. Its text is then parsed and delivered to
 * RongIMManager.dispatcher according to conversation type. Chat-room messages use TextMessage
 * content with IMMessageParser. Private messages use CommandMessage data with IMMessageParser2, or
 * fall back to TranslucentMsg or TransparentMsg content parsed by IMMessageParser. Other
 * conversation types only reach the extensions.
 */
package com.rendalia.tianmi.main.see.basic.rong

import com.rendalia.tianmi.main.see.msg.listeners.IMMessageParser
import com.rendalia.tianmi.main.see.msg.listeners.IMMessageParser2
import com.rendalia.tianmi.main.see.msg.listeners.IMReceiveMessageListener
import com.rendalia.tianmi.main.letter.template.TranslucentMsg
import com.rendalia.tianmi.main.letter.template.TransparentMsg
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import io.rong.message.TextMessage

class RongIMManagerRongListenerClosure : OnReceiveMessageListener2() {

    override fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
        // Iterates a snapshot taken by toList, so changes made to extensionDispatcher during the
        // loop do not affect this pass.
        RongIMManager.extensionDispatcher.toList()
                .forEach { it.onReceived(message, left, hasPackage, offline) }
        when (message?.conversationType) {
            Conversation.ConversationType.CHATROOM -> {
                val content = (message.content as? TextMessage)?.content
                // Null or empty content, which includes any non-text chat-room message, is dropped
                // without parsing.
                if (content?.isNotEmpty() == true) {
                    RongIMManager.logger.i("rongIMListener onReceived $content")
                    IMMessageParser.handle(content, RongIMManager.dispatcher as IMReceiveMessageListener)
                }
            }
            Conversation.ConversationType.PRIVATE -> {
                val content = (message.content as? CommandMessage)?.data
                // A CommandMessage with empty data also lands in the else branch and goes through
                // the TranslucentMsg and TransparentMsg checks.
                if (content?.isNotEmpty() == true) {
                    RongIMManager.logger.i("rongIMListener onReceived $content")
                    IMMessageParser2.handle(content, RongIMManager.dispatcher as IMReceiveMessageListener)
                } else {
                    ((message.content as? TranslucentMsg)?.content
                            ?: (message.content as? TransparentMsg)?.content)?.takeIf { it.isNotEmpty() }?.let {
                        RongIMManager.logger.i("rongIMListener onReceived $it")
                        IMMessageParser.handle(it, RongIMManager.dispatcher as IMReceiveMessageListener)
                    }
                }
            }
            else -> {}
        }
        // Returns false on every path, whether or not anything was parsed.
        return false
    }

    override fun onError(message: String) {
        // Errors go straight to the dispatcher; the extensions do not see them.
        RongIMManager.dispatcher.onError(message)
    }
}
