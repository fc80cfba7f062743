/*
 * Runs a caller's block on the main thread every 5 seconds, first 5 seconds after starting.
 * Because this is a single object and each start disposes the previous timer, only one block runs
 * at a time.
 */
package com.rendalia.tianmi.main.home.makefriends

import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object HomeTopRefreshTimer {

    private var timerTask: Disposable? = null

    fun startRequestData(onRequestBlock: () -> Unit) {
        timerTask?.dispose()
        val timer = Observable.interval(5, TimeUnit.SECONDS)
        timerTask = timer.subscribeOnIO().observeOnMain().doOnNext {
            onRequestBlock()
        }.subscribe()
    }

    /**
     * Stops the block; startRequestData can start a new timer later.
     */
    fun release() {
        timerTask?.dispose()
    }
}
