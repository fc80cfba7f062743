/*
 * Loads the daily sign-in reward list, marks which days are already earned, and submits either a
 * sign-in or a video-ticket claim, exposing every result through LiveData for views to observe.
 * Both query paths go through requestSignListOnNext, which publishes info and dataList.
 * requestSubmit then patches those same values locally, while receiveVideoTicket queries the list
 * again instead. The submit and ticket calls share submitLoading, signSuccesInfo and signErrCode,
 * and their responses are handled after observeOnMain.
 */
package com.rendalia.tianmi.main.signreward

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.SignRewardInfo
import com.rendalia.tianmi.bean.SignRewardRespInfo
import com.rendalia.tianmi.bean.SignSuccesInfo
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.tools.ToastUtil
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self

class SignRewardViewModel : ViewModel() {

    /**
     * Reward rows in server order; each row's stateReward is 1 once the streak has reached its day
     * and 0 otherwise.
     */
    val dataList = MutableLiveData<List<SignRewardInfo>>()
    /**
     * Shared by requestSubmit and receiveVideoTicket: only requestSubmit sets LOADING, while both
     * set SUCCESS or FAILURE.
     */
    val submitLoading = MutableLiveData<LoadStatus>()

    val info = MutableLiveData<SignRewardRespInfo>()

    /**
     * Tells the callback whether to show the sign-in prompt: true only when todaySignFlag is 0 and
     * isShowSign is 1. When gender is not 1 the callback gets false at once and no request is
     * made, and a failed request also gives false.
     */
    fun requestSignListByIndex(owner: LifecycleOwner, callback: (Boolean) -> Unit) {
        if (self().gender != 1) {
            callback(false)
            return
        }
        log("SignRewardViewModel requestSignListByIndex")
        api.signQuerySignInfo()
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<SignRewardRespInfo>(owner){
                    override fun onNext(t: SignRewardRespInfo) {
                        requestSignListOnNext(t)
                        callback(t.todaySignFlag == 0 && t.isShowSign==1)
                        log("SignRewardViewModel requestSignListByIndex onNext t.todaySignFlag ${t.todaySignFlag}")
                    }

                    override fun onError(t: Throwable) {
                        callback(false)
                    }
                })
    }

    /**
     * Runs the same query with no lifecycle owner and no callback; errors are dropped, so the
     * previous info and dataList stay in place.
     */
    fun requestSignList() {
        api.signQuerySignInfo()
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<SignRewardRespInfo>(){
                    override fun onNext(t: SignRewardRespInfo) { requestSignListOnNext(t)  }
                    override fun onError(t: Throwable) { }
                })
    }

    /**
     * Flags each row the streak has reached: with continuationSignDays 3 and rows for days 1 to 7,
     * days 1–3 get stateReward 1 and days 4–7 get 0. A null streak counts as 0 and a null list
     * becomes empty. The rows are flagged after dataList is set, on the same objects the list
     * holds.
     */
    private fun requestSignListOnNext(t: SignRewardRespInfo) {
        info.value = t
        val ct = t.continuationSignDays ?: 0
        val list = t.signAwardList ?: emptyList()
        dataList.value = list
        // The loop variable info shadows the info LiveData property inside this loop.
        for (info in list) {
            info.stateReward = if (ct >= info.signDay) 1 else 0
        }
    }

    /**
     * Signs in for today and, on success, updates state locally instead of querying again.
     */
    fun requestSubmit() {
        submitLoading.value = LoadStatus.LOADING
        api.signCommonSignIn()
                .compose(ApiResultComposeTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ApiResult<SignSuccesInfo>>(){
                    override fun onNext(t: ApiResult<SignSuccesInfo>) {
                        // The server message is toasted and loading set to SUCCESS even for
                        // errcode 19003; that code then only publishes signErrCode and skips every
                        // local update.
                        ToastUtil.showUIToast(t.msg)

                        submitLoading.value = LoadStatus.SUCCESS

                        if (t.errcode==19003) {
                            signErrCode.value = t.errcode
                            return
                        }
                        signSuccesInfo.value = t.data
                        // Replaces the first unearned row with a copy flagged 1, so rows [1,1,0,0]
                        // become [1,1,1,0] and observers get a new element. If every row is
                        // already earned, neither dataList nor info changes.
                        val l = dataList.value?.toMutableList() ?: mutableListOf()
                        l.firstOrNull { it.stateReward == 0 }?.let {
                            val i = l.indexOf(it)
                            if (i>=0) l[i] = it.copy(stateReward = 1)

                            dataList.value = l
                            // Keeps info in step with the list: the streak grows by one, with null
                            // treated as 0, and todaySignFlag becomes 1.
                            info.value = info.value?.copy(continuationSignDays = (info.value?.continuationSignDays ?: 0) + 1, todaySignFlag = 1)
                        }

                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        submitLoading.value = LoadStatus.FAILURE
                    }
                })
    }

    /**
     * Claims the video ticket with the same 19003 handling, but on success reloads the whole list
     * through requestSignList instead of patching it.
     */
    fun receiveVideoTicket() {
        api.receiveVideoTicket()
                .compose(ApiResultComposeTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ApiResult<SignSuccesInfo>>(){
                    override fun onNext(t: ApiResult<SignSuccesInfo>) {
                        ToastUtil.showUIToast(t.msg)
                        submitLoading.value = LoadStatus.SUCCESS

                        if (t.errcode==19003) {
                            signErrCode.value = t.errcode
                            return
                        }

                        signSuccesInfo.value = t.data

                        requestSignList()
                    }
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        submitLoading.value = LoadStatus.FAILURE
                    }
                })
    }

    /**
     * Set only from non-19003 submit or ticket responses and never cleared in this class, so
     * observers keep the last value until a new one arrives.
     */
    val signSuccesInfo = MutableLiveData<SignSuccesInfo?>()
    val signErrCode = MutableLiveData<Int?>()
}

/** The one sign-in model the main screen's pop-up and the me tab's sign-in view share. */
val SignRewardController = SignRewardViewModel()
