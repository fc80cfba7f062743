package com.rendalia.tianmi.main.dynamic.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument supplier for the held activity's viewModelStore, read each time it is invoked.
 * AndroidX throws if the activity is not yet attached to its application.
 */
class DynamicDetailsActivityViewModelStoreLambda(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
