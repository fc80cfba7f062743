/*
 * Connects the RongIM client with the given token and reacts to the outcome. A rejected token
 * schedules a fresh RongIMManager.login on the main thread. Success sets up private letters
 * through RongIMHelper. Errors are only logged. The pending re-login is held in the shared
 * RongIMManager.reconnectTask, so a later rejection replaces the earlier timer.
 */
package com.rendalia.tianmi.main.see.basic.rong

import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.tools.others.spWrite
import io.reactivex.Observable
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import java.util.concurrent.TimeUnit

internal object RongIMManagerLoginClosure : (String) -> Unit {

    override fun invoke(token: String) {
        RongIM.connect(token, object : RongIMClient.ConnectCallbackEx() {

            /**
             * 清除缓存的 token，180 秒后重新登录
             */
            override fun onTokenIncorrect() {
                RongIMManager.logger.i("onTokenIncorrect")
                spWrite("rong_cloud_token", "", "rong")

                // Disposing before replacing means repeated token rejections leave at most one
                // pending re-login timer instead of stacking several.
                RongIMManager.reconnectTask?.dispose()
                RongIMManager.reconnectTask = Observable.timer(180_000, TimeUnit.MILLISECONDS)
                        .subscribeOnIO()
                        .observeOnMain()
                        .doOnNext {
                            RongIMManager.logger.i("requireToken by connect after 180s [onTokenIncorrect]")
                            RongIMManager.login()
                        }.subscribe()
            }

            override fun onSuccess(userid: String) {
                RongIMManager.logger.i("connect onSuccess $userid")
                RongIMHelper.initPrivateLetter()
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                RongIMManager.logger.i("connect onError $errorCode")
            }

            // The database-open status is ignored; nothing here waits on it.
            override fun OnDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {
            }
        })
    }
}
