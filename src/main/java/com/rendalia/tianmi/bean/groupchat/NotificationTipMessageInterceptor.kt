/*
 * Handles each incoming message whose content is a NormalNotificationMessage: it first adds flag
 * bits to the message's received status through markReadStatus, then, for the "family:roleChanged"
 * action, asks RongIMManager2 to refresh that sender's info in the target group. Other messages
 * and actions fall through untouched.
 */
package com.rendalia.tianmi.bean.groupchat

import com.rendalia.tianmi.main.letter.template.NormalNotificationMessage
import com.rendalia.tianmi.sdk.rong.IMessageInterceptor
import com.rendalia.tianmi.sdk.rong.RongIMManager2
import io.rong.imkit.RongIM
import io.rong.imkit.model.UIMessage
import io.rong.imlib.model.Message

class NotificationTipMessageInterceptor private constructor() : IMessageInterceptor {
    companion object {
        val instance = NotificationTipMessageInterceptor()
    }

    override fun onIntercept(message: Message): Boolean {

        if (message.content is NormalNotificationMessage) {
            markReadStatus(message)
            val content = (message.content as NormalNotificationMessage)

            when (content.action) {
                "family:roleChanged" -> {
                    // Both ids must parse as Int; for example targetId "1023" with senderUserId
                    // "abc" sends no refresh request, and no error is raised.
                    message.targetId.toIntOrNull()?.let { groupId ->
                        message.senderUserId.toIntOrNull()?.let { userId ->
                            RongIMManager2.requestUpdateGroupUserInfo(groupId, userId)
                        }
                    }
                }
            }
        }
        // False on every path, including notification messages handled above.
        return false
    }

    // Adds flag bits 1 and 2 to the received status and stores it
    private fun markReadStatus(message: Message) {
        message.receivedStatus = Message.ReceivedStatus(message.receivedStatus.flag or 1 or 2)
        RongIM.getInstance().setMessageReceivedStatus(message.messageId, message.receivedStatus, null)
    }

    override fun onConversationDataChanged(datas: java.util.ArrayList<UIMessage>?) {

    }
}
