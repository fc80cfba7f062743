/*
 * Receives the IM's conversation list and passes it to callback, either at once or after
 * ConversationHelper has filled in the members' details.
 */
package com.rendalia.tianmi.main.yole.others

import androidx.fragment.app.FragmentActivity
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * The conversations found go on to have their members' names and avatars fetched; none found is
 * passed on at once (an emptied list shows empty).
 */
class QueryConversationListCallback(
    private val context: FragmentActivity,
    private val callback: List<Conversation>.() -> Unit
) : RongIMClient.ResultCallback<List<Conversation>>() {

    override fun onSuccess(conversations: List<Conversation>?) {
        // Null and empty both reach callback as an empty list, so callback never gets null.
        if (conversations.isNullOrEmpty()) return callback(emptyList())
        ConversationHelper.convertToYoConversations(context, conversations, callback)
    }

    override fun onError(e: RongIMClient.ErrorCode?) {
    }
}
