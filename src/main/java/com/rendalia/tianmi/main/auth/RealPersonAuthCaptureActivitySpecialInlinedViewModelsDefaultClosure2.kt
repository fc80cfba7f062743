/*
 * Supplier returning the given activity's ViewModelStore, looked up on every invocation rather
 * than captured once at construction.
 */
package com.rendalia.tianmi.main.auth

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RealPersonAuthCaptureActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
