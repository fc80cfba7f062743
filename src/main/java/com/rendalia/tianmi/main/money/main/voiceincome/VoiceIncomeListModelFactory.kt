/*
 * A ViewModel factory that hands its type to the VoiceIncomeListViewModel constructor.
 */
package com.rendalia.tianmi.main.money.main.voiceincome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the VoiceIncomeListViewModel of one type (the screen's or tab's).
 */
class VoiceIncomeListModelFactory(private val type: Int) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and this view model is always built, so the cast holds only for that
     * class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = VoiceIncomeListViewModel(type) as T
}
