/*
 * Function object that, each time it is invoked, returns the given activity's default
 * ViewModelProvider.Factory, read at call time rather than at construction.
 */
package com.rendalia.tianmi.main.home.feeds.detail.new_

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DynamicDetailsActivitySpecialInlinedViewModelsClosure(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0),
        Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
