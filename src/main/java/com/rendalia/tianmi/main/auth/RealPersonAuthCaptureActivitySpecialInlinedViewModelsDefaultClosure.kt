/*
 * Supplier returning the given activity's default ViewModelProvider.Factory, read from the
 * activity on every invocation rather than cached at construction.
 */
package com.rendalia.tianmi.main.auth

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class RealPersonAuthCaptureActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
