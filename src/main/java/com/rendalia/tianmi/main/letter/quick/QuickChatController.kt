/*
 * Feeds the quick-reply sheet's height reports into one shared ConversationKeyboardViewModel and
 * reads back its two offsets. Text goes out through RongIMMessageSender. Because this is an
 * object, every sheet reports into and reads from the same state.
 */
package com.rendalia.tianmi.main.letter.quick

import com.rendalia.tianmi.main.letter.panel.ConversationKeyboardViewModel
import com.rendalia.tianmi.sdk.rong.RongIMMessageSender

/**
 * The quick-reply sheet's keyboard and panel offsets (one sheet at a time, so one app-wide state)
 * and its sending; the chat message list's adapter reports the bottom of its last message to it.
 */
object QuickChatController {

    /**
     * Made once with the object and kept for the process; nothing here clears it.
     */
    private val keyboard = ConversationKeyboardViewModel()

    /**
     * Read-through getters: each read returns the view model's value at that moment, not a copy
     * taken earlier.
     */
    val keyboardOffset get() = keyboard.keyboardOffset

    val messageContentOffset get() = keyboard.messageContentOffset

    fun notifyExtensionPanelChanged(height: Int) = keyboard.notifyExtensionPanelChanged(height)

    fun notifyKeyBoardChanged(height: Int) = keyboard.notifyKeyBoardChanged(height)

    fun notifyAdapterLastMessageBottomChanged(bottom: Int) = keyboard.notifyAdapterLastMessageBottomChanged(bottom)

    fun notifyRecyclerViewHeight(height: Int) = keyboard.notifyRecyclerViewHeight(height)

    /**
     * memberId and text are passed on unchecked; blank text is not filtered here.
     */
    fun sendText(memberId: Int, text: String) = RongIMMessageSender.sendTextMessage(memberId, text)
}
