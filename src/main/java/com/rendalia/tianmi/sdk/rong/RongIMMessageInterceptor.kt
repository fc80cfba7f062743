/*
 * Handles a UserInfoCardMessage by deleting it by id and reinserting it locally as an outgoing
 * private message already marked SENT to the same target. It then returns true to report the
 * message as handled. Any other content returns false and is left untouched.
 */
package com.rendalia.tianmi.sdk.rong

import com.rendalia.tianmi.main.letter.template.UserInfoCardMessage
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.toJson
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

object RongIMMessageInterceptor {

    fun interceptor(data: Message): Boolean {
        log("RongIMMessageInterceptor interceptor ${data.objectName}")
        val content = data.content
        if (content is UserInfoCardMessage) {
            // The original is removed before the insert so that the conversation keeps one copy of
            // the card and not two.
            RongIMManager2.deleteMessages(data.messageId)
            val targetId = data.targetId
            sendUserInfoCardMessageJustLocal(targetId, content)
            log("RongIMMessageInterceptor interceptor true")
            return true
        }
        log("RongIMMessageInterceptor interceptor false")
        return false
    }

    private fun sendUserInfoCardMessageJustLocal(targetId: String, data: UserInfoCardMessage) {
        log("RongIMMessageInterceptor interceptor sendUserInfoCardMessageJustLocal targetId $targetId data ${data.toJson()}")
        // The null callback means the result of the local insert is never observed.
        RongIM.getInstance().insertOutgoingMessage(
            Conversation.ConversationType.PRIVATE,
            targetId,
            Message.SentStatus.SENT,
            data,
            1,
            null
        )
    }

}
