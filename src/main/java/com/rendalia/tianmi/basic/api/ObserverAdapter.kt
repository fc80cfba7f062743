/*
 * A base RxJava observer that can tie its disposal to a LifecycleOwner and turns stream errors
 * into short toasts. onNext and onComplete do nothing, so subclasses override only what they need.
 * onError prints the trace and picks a message by exception type. displayErrorMessage logs every
 * message but toasts it only while AppLifecycle reports the app in the foreground.
 */
package com.rendalia.tianmi.basic.api

import androidx.lifecycle.LifecycleOwner
import com.rendalia.tianmi.basic.AppLifecycle
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.showToast
import io.reactivex.observers.DisposableObserver
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import retrofit2.adapter.rxjava2.HttpException

open class ObserverAdapter<T>(owner: LifecycleOwner? = null) : DisposableObserver<T>() {

    init {
        // With a null owner bindLifecycle adds no lifecycle observer, so this observer is never
        // disposed by a lifecycle.
        bindLifecycle(owner)
    }

    override fun onComplete() {
        // do nothing
    }

    override fun onNext(t: T) {
        // do nothing
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        // Exception types not matched below are only printed; no message is shown.
        when (e) {
            is ServerException -> {
                e.respTip?.let {
                    // Nothing is shown for an empty tip, or for codes 4101, 4004, 4102 and 4000,
                    // the four codes on which ReqRespInterceptor.check calls LoginUtils.logout.
                    if (it.isNotEmpty() && !isAccountDisabled(e)) {
                        displayErrorMessage(it)
                    }
                }
            }
            is HttpException, is retrofit2.HttpException -> {
                e.message?.let {
                    if (it.isNotEmpty()) {
                        // Any HTTP error whose message contains "502" gets its own message, and
                        // others get the generic network one; a null or empty message shows
                        // nothing.
                        if (e.message?.contains("502") == true) {
                            displayErrorMessage("系统维护中 502")
                        } else {
                            displayErrorMessage("网络不佳，请稍后再试")
                        }
                    }
                }
            }
            is SocketTimeoutException -> {
                displayErrorMessage("网络不佳，请稍后再试")
            }
            is UnknownHostException, is UnknownServiceException -> {
                displayErrorMessage("网络不佳，请稍后再试")
            }
        }
    }

    private fun displayErrorMessage(msg: String) {
        log("displayErrorMessage [app foreground:${AppLifecycle.isForeground}] $msg")
        // In the background the message is only logged.
        if (AppLifecycle.isForeground) {
            showToast(msg)
        }
    }

    private fun isAccountDisabled(data: Throwable): Boolean {
        if (data is ServerException) {
            return data.code == 4101 || data.code == 4004 || data.code == 4102 || data.code == 4000
        }
        return false
    }
}
