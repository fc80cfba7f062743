package com.rendalia.tianmi.basic.api

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.rendalia.tianmi.tools.Injections
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * One thread only, so work sent to observeOnWork runs strictly in submission order.
 */
val workThreadPool by lazy { Executors.newSingleThreadExecutor() }
val workScheduler by lazy { Schedulers.from(workThreadPool) }

fun <T> Observable<T>.observeOnWork() = this.observeOn(workScheduler)
fun <T> Observable<T>.subscribeOnIO() = this.subscribeOn(Schedulers.io())
fun <T> Observable<T>.observeOnMain() = this.observeOn(AndroidSchedulers.mainThread())

/**
 * A null owner leaves the disposable unbound; it is returned either way (with its own type, so an
 * observer can be bound inside subscribe(...)) for chaining.
 */
fun <T : Disposable> T.bindLifecycle(owner: LifecycleOwner?): T {
    val lifecycle = owner?.lifecycle
    lifecycle?.addObserver(LifecycleObserver(lifecycle, this))
    return this
}

/**
 * Tied to a view: disposed when the view leaves its window.
 */
fun Disposable.bindLifecycle(view: View): Disposable {
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            dispose()
        }
    })
    return this
}

/**
 * The store thread: the one thread that runOnStoreThread uses, where list states are changed.
 */
fun <T> Observable<T>.observeOnStore(): Observable<T> = this.observeOn(Injections.workScheduler)
