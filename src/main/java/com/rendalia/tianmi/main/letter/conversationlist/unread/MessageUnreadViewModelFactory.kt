/*
 * Factory that ignores the requested class and always builds a MessageUnreadViewModel over a new
 * repository.
 */
package com.rendalia.tianmi.main.letter.conversationlist.unread

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MessageUnreadViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MessageUnreadViewModel(MessageUnreplyRepository()) as T
}
