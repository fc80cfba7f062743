/*
 * Base listener whose three callbacks do nothing until overridden; it keeps the last attached
 * adapter and forwards dispose to it. With no adapter attached, dispose does nothing and
 * isDisposed reports true. Attach and dispose are marked main-thread, the callbacks worker-thread.
 */
package com.rendalia.tianmi.basic.api

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.rendalia.tianmi.basic.BaseResponseBean

open class ApiRespListener<T> {

    private var requestTask: ApiRespListenerAdapter<T>? = null

    @MainThread
    fun attach(holder: ApiRespListenerAdapter<T>) {
        requestTask = holder
    }

    @MainThread
    fun dispose() = requestTask?.dispose()

    @MainThread
    fun isDisposed() = requestTask?.isDisposed() ?: true

    @WorkerThread
    open fun onSuccess(t: T) = Unit

    @WorkerThread
    open fun onFailure(e: Throwable) = Unit

    @WorkerThread
    open fun invoke(it: BaseResponseBean<T>) = Unit
}
