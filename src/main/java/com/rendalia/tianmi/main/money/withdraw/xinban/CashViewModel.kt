/*
 * Runs three wallet requests on an IO thread and delivers their results on the main thread to
 * callbacks supplied by the caller. The balance query maps the ApiResult wrapper to CashInfoBeen
 * through ApiResultMapTransformer before the callback sees it. The withdraw and exchange calls
 * read the raw ApiResult and treat errcode 0 as success. Of the three, only the exchange call
 * posts a timestamp to cashChange, so observers can refresh.
 */
package com.rendalia.tianmi.main.money.withdraw.xinban

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.consumption.wallet.cash.CashInfoBeen
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.showToast

class CashViewModel : ViewModel() {

    /**
     * Holds a millisecond timestamp, not an amount, so each successful exchange posts a value that
     * differs from the previous one.
     */
    val cashChange = MutableLiveData<Long>()

    /**
     * The callback runs on the main thread, and only when a mapped result reaches onNext.
     */
    fun reqUsdBalance(callback: (CashInfoBeen) -> Unit) {
        api.queryUsdBalance()
                .map(ApiResultMapTransformer<CashInfoBeen>())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<CashInfoBeen>() {
                    override fun onNext(t: CashInfoBeen) {
                        callback(t)
                    }
                })
    }

    fun withDrawApply(withdrawUsd: Int, withdrawType: Int, bankInfo: String, type: Int, callback: () -> Unit) {
        api.withDrawApply(
            withdrawUsd,
                withdrawType)
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ApiResult<Any>>() {
                    override fun onNext(t: ApiResult<Any>) {
                        // The server message is shown as a toast in both branches, but the
                        // callback runs only on errcode 0.
                        if (t.errcode == 0) {
                            showToast(t.msg)
                            callback.invoke()
                        } else {
                            showToast(t.msg)
                        }
                    }
                })
    }

    fun usdExchangeDiamond(exchangeUsd: Int, callback : ()->Unit){
        api.usdExchangeDiamond(exchangeUsd)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<Any>>(){
                override fun onNext(t: ApiResult<Any>) {
                    if (t.errcode==0){
                        callback.invoke()
                        // This runs after the callback and posts the value asynchronously to the
                        // main thread.
                        this@CashViewModel.cashChange.postValue(System.currentTimeMillis())
                    }else{
                        showToast(t.msg)
                    }
                }
            })
    }
}
