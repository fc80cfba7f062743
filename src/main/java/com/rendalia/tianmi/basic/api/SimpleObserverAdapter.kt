/*
 * An observer that shows a non-cancelable loading dialog only if the stream is still running 800
 * ms after it starts. The dialog is removed when the stream completes or fails, or when the owner
 * is destroyed. onStart posts a delayed message to a main-looper Handler. If release runs first,
 * the message is removed and no dialog appears. release can run more than once, because it only
 * removes the message, dismisses any dialog and nulls the field.
 */
package com.rendalia.tianmi.basic.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog
import io.reactivex.disposables.Disposable

open class SimpleObserverAdapter<T>(private val context: Context, owner: LifecycleOwner) : ObserverAdapter<T>() {

    init {
        // The base class is built with no owner, so disposal is bound to the owner here.
        bindLifecycle(owner)
        // Drops a pending or visible dialog once the owner is destroyed.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                release()
            }
        })
    }

    private var loadingDialog: LoadingDialog? = null

    override fun onStart() {
        // For example, a call that completes after 500 ms has its message removed by release, so
        // the dialog is never shown.
        handler.sendEmptyMessageDelayed(msgDisplayTask, 800)
    }

    override fun onComplete() {
        release()
    }

    override fun onError(e: Throwable) {
        // The base toast comes first, then the dialog is dismissed.
        super.onError(e)
        release()
    }

    fun release() {
        handler.removeMessages(msgDisplayTask)
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private var displayTask: Disposable? = null
    private val msgDisplayTask = 208
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            msgDisplayTask -> {
                // Removes any duplicate pending message, so at most one dialog is created per
                // start.
                msg.target.removeMessages(msgDisplayTask)
                val loading = LoadingDialog.Builder(context)
                        .setCancelable(false)
                        .create()
                loadingDialog = loading
                loading.show()
            }
        }
        // Returning true marks every message as handled by this callback.
        true
    }

}
