/*
 * Supplies a conversation click listener whose five callbacks all return false and ignore their
 * parameters, so no message, link, long-press or portrait click is reported as handled.
 */
package com.rendalia.tianmi.main.yole.others.listeners

import android.content.Context
import android.view.View

import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

/**
 * Being a final Kotlin class, it cannot be extended to handle single callbacks, so every instance
 * consumes nothing.
 */
class RongIMConversationClickListenerAdapter : RongIM.ConversationClickListener {

    override fun onMessageClick(context: Context?, view: View?, message: Message?): Boolean {
        return false
    }

    override fun onMessageLinkClick(context: Context?, link: String?, message: Message?): Boolean {
        return false
    }

    override fun onMessageLongClick(context: Context?, view: View?, message: Message?): Boolean {
        return false
    }

    override fun onUserPortraitClick(context: Context?, conversationType: Conversation.ConversationType?, userInfo: UserInfo?, targetId: String?): Boolean {
        return false
    }

    override fun onUserPortraitLongClick(context: Context?, conversationType: Conversation.ConversationType?, userInfo: UserInfo?, targetId: String?): Boolean {
        return false
    }

}
