/*
 * Hands out the activity's default ViewModelProvider.Factory as a no-argument function, read only
 * when it is invoked.
 */
package com.rendalia.tianmi.main.hd.guoqing.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class NationalDayHomeFactoryProvider(private val activity: ComponentActivity) : ()-> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
