/*
 * Returns the view model store of whatever the owner producer yields.
 */
package com.rendalia.tianmi.main.dynamic.listall

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The producer must return a ViewModelStoreOwner; any other value, null included, makes
        // the cast throw.
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
