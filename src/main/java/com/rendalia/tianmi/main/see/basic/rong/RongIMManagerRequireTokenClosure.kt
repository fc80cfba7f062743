/*
 * Observer for the token request: a usable token is cached and handed to the callback, while a
 * failure either logs the user out or schedules another request. A ServerException with code 4000
 * calls RongIMManager.logout. Any other error requests again after 10 seconds while retry is below
 * 2. The pending timer is held in the shared RongIMManager.rejoinTokenTask.
 */
package com.rendalia.tianmi.main.see.basic.rong

import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.RongCloudTokenInfo
import com.rendalia.tianmi.tools.others.spWrite
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class RongIMManagerRequireTokenClosure(
        private val callback: (String) -> Unit,
        private val retry: Int
) : ObserverAdapter<RongCloudTokenInfo>() {

    override fun onNext(t: RongCloudTokenInfo) {
        RongIMManager.logger.i("requireToken request onNext $t")
        // The reply of member/getRongCloudToken (as ApiService declares it) carries the token as
        // rongCloudToken2; without one nothing is cached and the callback is not called.
        val token = t.rongCloudToken2
        if (token.isNullOrEmpty()) return
        spWrite("rong_cloud_token", token, "rong")
        callback(token)
    }

    override fun onError(e: Throwable) {
        RongIMManager.logger.i("requireToken request onError $retry")

        if (e is ServerException && e.code == 4000) {
            RongIMManager.logout()

        } else if (retry < 2) {
            // Starting from retry 0, a failure at 0 schedules retry 1, and a failure at 1
            // schedules retry 2. A failure at 2 is only logged, so at most two retries follow.
            // Disposing the earlier timer first keeps only one pending.
            RongIMManager.rejoinTokenTask?.dispose()
            RongIMManager.rejoinTokenTask = Observable.timer(10_000, TimeUnit.MILLISECONDS)
                    .subscribeOnIO()
                    .observeOnMain()
                    .doOnNext {
                        val times = retry + 1
                        RongIMManager.logger.i("requireToken by error retry $times")
                        RongIMManager.requireToken(retry + 1, callback)
                    }
                    .subscribe()
        }
    }
}
