/*
 * Wraps an activity as a no-argument function that returns that activity's ViewModelStore.
 */
package com.rendalia.tianmi.main.hd.guoqing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HDGQDetailViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
