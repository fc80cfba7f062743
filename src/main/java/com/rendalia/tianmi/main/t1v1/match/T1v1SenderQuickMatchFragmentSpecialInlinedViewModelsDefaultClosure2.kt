/*
 * Gets a ViewModelStore by calling ownerProducer and casting the result to ViewModelStoreOwner. If
 * the producer returns null or an object of any other type, the cast throws an exception.
 */
package com.rendalia.tianmi.main.t1v1.match

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class T1v1SenderQuickMatchFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any?) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
