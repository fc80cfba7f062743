/*
 * Adds a LifecycleOwner extension that runs a callback when the owner reaches ON_DESTROY;
 * ShareHelper uses it to dismiss its loading dialogs.
 */
@file:JvmName("ShareHelperKt")

package com.rendalia.tianmi.main.helperassists.shares

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

fun LifecycleOwner.onDestroy(callback: () -> Unit) {
    lifecycle.addObserver(object: LifecycleObserver {
        @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            callback()
        }

    })
}
