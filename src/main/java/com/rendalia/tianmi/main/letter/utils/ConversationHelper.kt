package com.rendalia.tianmi.main.letter.utils

import com.rendalia.tianmi.main.letter.template.PrivateGiftMessage
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.main.yole.custom.gift.BigGiftViewModel

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

object ConversationHelper {
    /**
     * Looks at the 10 history messages fetched and queues any unread PrivateGiftMessage into
     * bigGiftViewModel.
     */
    fun checkHistoryGiftMessage(targetId: String, bigGiftViewModel: BigGiftViewModel) {
        RongIMClient.getInstance().getHistoryMessages(
            Conversation.ConversationType.PRIVATE,
            targetId,
            -1,
            10,
            object : RongIMClient.ResultCallback<List<Message?>>() {
                override fun onSuccess(messages: List<Message?>?) {
                    // A null list or null entries are skipped; errors are ignored, so nothing is
                    // queued on failure.
                    messages?.forEach {
                        val messageContent = it?.content
                        if (it != null && messageContent is PrivateGiftMessage) {
                            // Read gifts are skipped so an already-seen gift animation doesn't
                            // replay.
                            if (!it.receivedStatus.isRead) {
                                // The callback may not run on the main thread, so the view model
                                // is updated there.
                                runOnUIThread {
                                    bigGiftViewModel.put(it.messageId, messageContent)
                                }
                            }
                        }
                    }
                }

                override fun onError(e: RongIMClient.ErrorCode?) {

                }

            })
    }
}
