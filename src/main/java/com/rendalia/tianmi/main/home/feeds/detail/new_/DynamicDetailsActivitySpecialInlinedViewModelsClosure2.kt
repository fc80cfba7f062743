/*
 * Function object that returns the given activity's ViewModelStore whenever it is invoked, so the
 * store is looked up at call time.
 */
package com.rendalia.tianmi.main.home.feeds.detail.new_

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DynamicDetailsActivitySpecialInlinedViewModelsClosure2(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0),
        Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
