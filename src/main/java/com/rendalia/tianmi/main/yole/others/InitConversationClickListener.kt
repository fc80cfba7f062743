/*
 * Handles taps in the IM conversation list: tapping a private conversation opens
 * ConversationActivity, and any long tap asks whether to delete it.
 */
package com.rendalia.tianmi.main.yole.others

import android.content.Context
import android.view.View
import com.rendalia.tianmi.main.letter.ConversationActivity
import io.rong.imkit.RongIM
import io.rong.imkit.model.UIConversation
import io.rong.imlib.model.Conversation

/**
 * A tap on a private conversation of the messages tab opens the chat; a long tap offers to delete
 * the conversation.
 */
class InitConversationClickListener : RongIM.ConversationListBehaviorListener {

    override fun onConversationClick(context: Context, view: View, conversation: UIConversation): Boolean {
        // Returning false leaves other conversation types to the IM library's default handling.
        if (conversation.conversationType != Conversation.ConversationType.PRIVATE) return false
        // A target id that is not a number is passed as null.
        ConversationActivity.start(context, conversation.conversationTargetId.toIntOrNull(), conversation.conversationTitle)
        return true
    }

    override fun onConversationLongClick(context: Context, view: View, conversation: UIConversation): Boolean {
        ConversationHelper.showDeleteConversationDialog(context, conversation)
        // Returning true consumes the long tap for every conversation type.
        return true
    }
}
