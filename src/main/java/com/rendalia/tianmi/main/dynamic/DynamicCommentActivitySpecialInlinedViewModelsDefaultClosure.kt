/*
 * Supplies the given activity's default ViewModel factory on demand, as a function matching a
 * factory-producer lambda.
 */
package com.rendalia.tianmi.main.dynamic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DynamicCommentActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
