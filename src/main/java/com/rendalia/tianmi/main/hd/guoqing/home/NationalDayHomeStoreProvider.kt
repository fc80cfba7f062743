/*
 * Hands out the activity's ViewModelStore as a no-argument function, read only when it is invoked.
 */
package com.rendalia.tianmi.main.hd.guoqing.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NationalDayHomeStoreProvider(private val activity: ComponentActivity) : ()-> ViewModelStore  {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
