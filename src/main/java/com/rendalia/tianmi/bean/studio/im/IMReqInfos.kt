/*
 * Sends a message to the feedback API, tagged sensi_words and im and carrying the channel. Each
 * call is logged first. The request is subscribed on IO and observed on the main thread, and its
 * errors are dropped.
 */
package com.rendalia.tianmi.bean.studio.im

import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.log

internal fun feedback(message: String?, channel: String?) {
    log("feedback sensi_words [$channel] $message")

    // A null or empty message is logged but never sent.
    if (message.isNullOrEmpty()) {
        return
    }

    api.feedback(ApiArgs.get().getFeedbackParams("sensi_words", message, "im", channel))
        .subscribeOnIO()
        .observeOnMain()
        .subscribe(object : ObserverAdapter<ApiResult<*>>() {

            override fun onError(e: Throwable) {
                // failures of the feedback report are ignored
            }
        })
}
