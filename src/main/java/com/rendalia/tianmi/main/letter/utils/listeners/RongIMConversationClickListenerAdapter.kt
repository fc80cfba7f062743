/*
 * Gives all five RongIM.ConversationClickListener callbacks a body that returns false. A subclass
 * can then override only the clicks it needs, and every other portrait, message or link click
 * reports false and stays unconsumed.
 */
package com.rendalia.tianmi.main.letter.utils.listeners

import android.content.Context
import android.view.View
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

/**
 * Declared open so it can be extended. It holds no state, so subclasses share nothing through it.
 */
open class RongIMConversationClickListenerAdapter : RongIM.ConversationClickListener {

    override fun onUserPortraitClick(context: Context?, conversationType: Conversation.ConversationType?, userInfo: UserInfo?, targetId: String?): Boolean {
        return false
    }

    override fun onUserPortraitLongClick(context: Context?, conversationType: Conversation.ConversationType?, userInfo: UserInfo?, targetId: String?): Boolean {
        return false
    }

    override fun onMessageClick(context: Context?, view: View?, message: Message?): Boolean {
        return false
    }

    override fun onMessageLinkClick(context: Context?, url: String?, message: Message?): Boolean {
        return false
    }

    override fun onMessageLongClick(context: Context?, view: View?, uiMessage: Message?): Boolean {
        return false
    }
}
