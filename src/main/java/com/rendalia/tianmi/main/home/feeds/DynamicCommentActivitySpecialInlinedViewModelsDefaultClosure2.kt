/*
 * Returns the wrapped activity's ViewModelStore on each call, so view models obtained through it
 * are scoped to that activity.
 */
package com.rendalia.tianmi.main.home.feeds

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DynamicCommentActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
