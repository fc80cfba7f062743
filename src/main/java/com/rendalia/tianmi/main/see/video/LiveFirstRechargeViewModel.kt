/*
 * Fetches the first-recharge reward list from the api, unwraps the ApiResult, runs the call on IO
 * and delivers on main, then publishes the list through dataList.
 */
package com.rendalia.tianmi.main.see.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.FirstRechargeRewardInfo
import com.rendalia.tianmi.tools.others.api

class LiveFirstRechargeViewModel : ViewModel() {
    /**
     * Empty until the first successful request; each success replaces the whole list.
     */
    val dataList = MutableLiveData<List<FirstRechargeRewardInfo>>()

    fun requestFirstChargeGift() {
        api.chargeFirstChargeGiftList()
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<List<FirstRechargeRewardInfo>>() {
                    override fun onNext(t: List<FirstRechargeRewardInfo>) {
                        // Direct value assignment works here because observeOnMain delivers onNext
                        // on the main thread.
                        dataList.value = t
                    }

                })
    }

}
