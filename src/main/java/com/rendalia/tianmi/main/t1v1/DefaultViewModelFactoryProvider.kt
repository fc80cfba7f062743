/*
 * Adapts a ComponentActivity into a no-argument function that returns its default
 * ViewModelProvider.Factory.
 */
package com.rendalia.tianmi.main.t1v1

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    /**
     * Reads the activity property on every call instead of caching it.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
