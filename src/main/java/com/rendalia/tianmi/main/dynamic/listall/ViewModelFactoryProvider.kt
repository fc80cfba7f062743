/*
 * Picks the ViewModel factory: the owner's default factory if the produced owner has one,
 * otherwise the fragment's own default.
 */
package com.rendalia.tianmi.main.dynamic.listall

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val ownerProducer: () -> Any?, private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner producer is called on every invocation; its result is not cached.
        val ownerLocal = ownerProducer()
        return (ownerLocal as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
