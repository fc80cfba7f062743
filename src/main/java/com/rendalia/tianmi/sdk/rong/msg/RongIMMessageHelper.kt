/*
 * Receives Rong IM messages from private conversations, pulls a text payload out of them, and
 * hands it to IMMessageParser2 together with a shared dispatcher that passes results on to
 * registered listeners. The receive hook is registered in the object's init block, so it is
 * installed the first time RongIMMessageHelper is accessed, for example by register.
 */
package com.rendalia.tianmi.sdk.rong.msg

import com.rendalia.tianmi.main.letter.template.TranslucentMsg
import com.rendalia.tianmi.main.letter.template.TransparentMsg
import com.rendalia.tianmi.sdk.rong.RongIMManager2
import com.rendalia.tianmi.sdk.rong.msg.listeners.IMMessageDispatcher
import com.rendalia.tianmi.sdk.rong.msg.listeners.IMMessageParser2
import com.rendalia.tianmi.sdk.rong.msg.listeners.IMReceiveMessageListener
import com.rendalia.tianmi.tools.others.log
import io.rong.imlib.model.Conversation
import io.rong.message.CommandMessage

object RongIMMessageHelper {
    /**
     * 分发
     */
    internal val dispatcher:IMMessageDispatcher by lazy { IMMessageDispatcher() }

    init {
        RongIMManager2.registerMessageReceiveListener {
            if(it.conversationType== Conversation.ConversationType.PRIVATE){
                // Payloads are looked up in order: CommandMessage.data, then
                // TranslucentMsg.content, then TransparentMsg.content. Other message types yield
                // null, and null or empty payloads are skipped below.
                var command = it.content as? CommandMessage
                var content = command?.run {
                    this.data
                } ?:kotlin.run {
                    (it.content as? TranslucentMsg)?.run {
                        this.content
                    } ?:kotlin.run {
                        (it.content as? TransparentMsg)?.run {
                            this.content
                        }
                    }
                }
                if(content?.isNotEmpty()==true) {
                    log("rongIMListener PRIVATE onReceived $content")
                    IMMessageParser2.handle(
                        content
                        ,dispatcher
                    )

                }
            }
        }
    }

    fun register(listener: IMReceiveMessageListener){
        dispatcher.registerListener(listener)
    }
    fun unregister(listener: IMReceiveMessageListener){
        dispatcher.unregisterListener(listener)
    }

    /**
     * Feeds a string straight to the parser and dispatcher as if it had been received, skipping
     * the conversation-type and empty-payload checks.
     */
    fun fake(content:String){
        IMMessageParser2.handle(
                content
                ,dispatcher
        )
    }

}
