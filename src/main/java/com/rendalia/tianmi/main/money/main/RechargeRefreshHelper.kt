/*
 * Refreshes the user's state after a recharge. refreshResult waits briefly, then asks
 * AppUserViewModel for a new balance and calls reqStartInitUser. That request writes the base info
 * and the first-recharge flag into AppUserViewModel and broadcasts the last message, the sign-in
 * info and the refreshed user as events. On failure it posts only LetterFinishRefreshEvent.
 */
package com.rendalia.tianmi.main.money.main

import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.personal.StartInitUserBean
import com.rendalia.tianmi.main.home.LastMessageEvent
import com.rendalia.tianmi.main.home.tools.CheckSignVisibleEvent
import com.rendalia.tianmi.main.home.tools.UserRefreshedEvent
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.yole.constant.LetterFinishRefreshEvent
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.tools.others.postEventSticky
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object RechargeRefreshHelper {

    fun refreshResult() {
        log("RechargeRefreshHelper refreshResult")
        // Emits once after one second. The Disposable is dropped, so nothing can cancel the
        // refresh once it has started.
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    log("RechargeRefreshHelper refreshResult doOnNext after 2 sec")
                    AppUserViewModel.get().requestBalance()
                    // The empty callback means that from here the results reach the app only
                    // through the view model and the events.
                    reqStartInitUser{
                    }
                }
                .subscribe()
    }


    fun reqStartInitUser(callback: (StartInitUserBean) -> Unit) {
        api.versionStartInitUser()
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<StartInitUserBean>() {
                    override fun onNext(t: StartInitUserBean) {
                        t.baseInfo?.let { baseInfo ->
                            AppUserViewModel.get().set(baseInfo)
                        }
                        DebugLog.d("首充标识位xx---接口:${t.lastMessage}")
                        // A null checkIfRewarded is passed as 0.
                        AppUserViewModel.get().updateShowFirstRechargeReward(t.checkIfRewarded ?: 0)

                        // 最近消息
                        postEventSticky(LastMessageEvent(t.lastMessage))
                        // 每日一签
                        t.signInfo?.let { signInfo ->
                            postEventSticky(CheckSignVisibleEvent(signInfo))
                        }

                        // This event is posted non-sticky, unlike the last-message and sign events
                        // above. So only subscribers registered at this moment receive
                        // UserRefreshedEvent.
                        t.baseInfo?.let {
                            postEvent(UserRefreshedEvent(it))
                        }

                        // The caller's callback runs last, after every view-model update and event
                        // post is done.
                        callback(t)
                    }

                    // On error nothing in AppUserViewModel changes and the callback is never
                    // invoked. Only this finish event tells listeners that the request ended.
                    override fun onError(e: Throwable) {
                        postEvent(LetterFinishRefreshEvent())
                    }
                })
    }
}
