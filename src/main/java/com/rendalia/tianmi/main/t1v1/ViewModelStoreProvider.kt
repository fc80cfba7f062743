/*
 * Adapts a ComponentActivity into a no-argument function returning its ViewModelStore, read on
 * every call.
 */
package com.rendalia.tianmi.main.t1v1

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
