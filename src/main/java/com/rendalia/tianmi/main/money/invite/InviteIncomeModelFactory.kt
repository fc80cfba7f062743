/*
 * A ViewModel factory that hands its type to the InviteIncomeModel constructor.
 */
package com.rendalia.tianmi.main.money.invite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the InviteIncomeModel of one type (the screen's or tab's).
 */
class InviteIncomeModelFactory(private val type: Int) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and InviteIncomeModel is always built, so the cast holds only when
     * that class is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = InviteIncomeModel(type) as T
}
