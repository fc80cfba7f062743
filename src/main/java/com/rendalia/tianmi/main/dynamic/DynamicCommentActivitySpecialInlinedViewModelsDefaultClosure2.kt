/*
 * Supplies the given activity's ViewModelStore on demand, as a no-argument function returning that
 * store.
 */
package com.rendalia.tianmi.main.dynamic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DynamicCommentActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
