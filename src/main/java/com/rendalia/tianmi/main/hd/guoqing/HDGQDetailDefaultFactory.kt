/*
 * Wraps an activity as a no-argument function that returns that activity's default
 * ViewModelProvider.Factory each time it is invoked.
 */
package com.rendalia.tianmi.main.hd.guoqing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class HDGQDetailDefaultFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
