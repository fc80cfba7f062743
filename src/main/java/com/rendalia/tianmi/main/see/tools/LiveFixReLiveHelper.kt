/*
 * Sends a host-comeback message when a broadcast starts after an earlier one whose
 * broadcasterLiveEnd was never called. A boolean stored under key in folder is written true on
 * start and false on end. On the next start, start reads it and, if it is still true, waits six
 * seconds. It then asks the API for roomHostComeback for the room and sends the returned
 * EncryptedInfo through IMSender.sendChannelEncryptedMessage.
 */
package com.rendalia.tianmi.main.see.tools

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.spReadBoolean
import com.rendalia.tianmi.tools.others.spWrite
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

@Deprecated("")
object LiveFixReLiveHelper {

    private const val key = "liveError"
    private const val folder = "live"
    fun start(activity: Context, roomNo: Int) {
        val start = spReadBoolean(key, false, folder)
        log("start $start")
        if (start) {
            Observable.timer(6, TimeUnit.SECONDS)
                    .subscribeOnIO()
                    .observeOnMain()
                    .doOnNext {
                        log("LiveErrorHelper start sent $it $start")
                        api.roomHostComeback(roomNo.toString())
                                .map(ApiResultMapTransformer())
                                .subscribeOnIO()
                                .observeOnMain()
                                .subscribe(object : ObserverAdapter<EncryptedInfo>() {
                                    override fun onNext(t: EncryptedInfo) {
                                        IMSender.sendChannelEncryptedMessage(roomNo, t)
                                    }
                                    // API failures are swallowed, so in that case no message is
                                    // sent and nothing is retried.
                                    override fun onError(e: Throwable) = Unit
                                })
                    }
                    .subscribe()
                    .apply {
                        // Only the outer timer subscription is passed to bindLifecycle, and only
                        // when the context is a LifecycleOwner. The inner API subscription is not
                        // bound here.
                        if (activity is LifecycleOwner){
                            bindLifecycle(activity)
                        }

                    }
        }
    }

    @Suppress("unused")
    fun broadcasterLiveEnd() {
        log("broadcasterLiveEnd")
        spWrite(key, false, folder)
    }

    @Suppress("unused")
    fun broadcasterLiveStart(activity: Context, roomNo: Int) {
        log("broadcasterLiveStart $roomNo")
        // start has to run before the flag is written. That way it sees the value left by the
        // previous session rather than the true written on the next line.
        start(activity, roomNo)
        spWrite(key, true, folder)
    }
}
