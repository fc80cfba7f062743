/*
 * A ViewModel factory that wraps its type in a ChatGiftIncomeTabRepository for the view model.
 */
package com.rendalia.tianmi.main.money.main.chatgiftincome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the ChatGiftIncomeTabViewModel of one type (the screen's or tab's).
 */
class ChatGiftIncomeTabViewModelFactory(private val type: Int) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and this view model is always built, so the cast holds only for that
     * class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatGiftIncomeTabViewModel(ChatGiftIncomeTabRepository(type)) as T
}
