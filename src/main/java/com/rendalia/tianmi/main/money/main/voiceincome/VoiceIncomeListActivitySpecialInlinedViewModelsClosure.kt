/*
 * Wraps a ComponentActivity as a no-argument function that returns a ViewModelProvider.Factory, so
 * it can be passed where a factory-producing lambda is expected.
 */
package com.rendalia.tianmi.main.money.main.voiceincome

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/* Supplies the activity's default view model factory */
class VoiceIncomeListActivitySpecialInlinedViewModelsClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
