/*
 * Supplies a ViewModelProvider.Factory on demand by returning the given activity's default factory
 * on each call.
 */
package com.rendalia.tianmi.main.money.main.videoincome

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class VideoIncomeListActivitySpecialInlinedViewModelsClosure(
        private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
