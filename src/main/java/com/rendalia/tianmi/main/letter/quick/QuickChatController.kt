package com.rendalia.tianmi.main.letter.quick

import com.rendalia.tianmi.main.letter.panel.ConversationKeyboardViewModel

/**
 * The quick-reply sheet's keyboard model (one sheet at a time, so one app-wide model): the chat
 * message list's adapter reports the bottom of its last message to it.
 */
object QuickChatController {

    private val keyboard = ConversationKeyboardViewModel()

    fun notifyAdapterLastMessageBottomChanged(bottom: Int) = keyboard.notifyAdapterLastMessageBottomChanged(bottom)
}
