/*
 * Conversation list adapter that can locate a row by conversation type and target id.
 */
package com.rendalia.tianmi.main.yole.letterlist

import android.content.Context
import io.rong.imkit.model.UIConversation
import io.rong.imkit.widget.adapter.ConversationListAdapter

/**
 * The messages tab's conversation rows.
 */
class SubConversationListAdapter(context: Context) : ConversationListAdapter(context) {

    /** The row of the same conversation (type and target), or -1. */
    fun findPosition(conversation: UIConversation): Int = (0 until count).firstOrNull {
        // Scans rows in order and returns the first match; two conversations with the same target
        // id but different types stay distinct.
        getItem(it).conversationType == conversation.conversationType && getItem(it).conversationTargetId == conversation.conversationTargetId
    } ?: -1
}
