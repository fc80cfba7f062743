/*
 * Supplies a ViewModel factory on each call, preferring the owner's default factory and otherwise
 * the given fragment's.
 */
package com.rendalia.tianmi.main.dynamic.me

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner is resolved on every invoke, so a falling-back owner is re-checked each time.
 */
class DefaultViewModelFactoryProducer(
    ownerProducer: () -> ViewModelStoreOwner,
    thisViewModels: Fragment
) : () -> ViewModelProvider.Factory by {
    (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
}
