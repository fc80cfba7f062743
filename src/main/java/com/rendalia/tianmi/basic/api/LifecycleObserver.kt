/*
 * Disposes an Rx subscription when the lifecycle reaches ON_STOP and calls release when the
 * subscription is a SimpleObserverAdapter. It then unregisters itself, so it acts at most once.
 */
package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.disposables.Disposable

class LifecycleObserver(private val lifecycle: Lifecycle, private val disposable: Disposable): androidx.lifecycle.LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun dispose() {
        disposable.dispose()
        if(disposable is SimpleObserverAdapter<*>)  disposable.release()
        lifecycle.removeObserver(this)
    }
}
