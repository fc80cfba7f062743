/*
 * Builds a DynamicDetailsViewModel for the given post id, whatever class is asked for, so the id
 * reaches the view model's constructor.
 */
package com.rendalia.tianmi.main.dynamic.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the detail's view model for one post. */
class DynamicDetailsViewModelFactory(private val dynamicId: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DynamicDetailsViewModel(dynamicId) as T
}
