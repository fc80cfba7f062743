/*
 * Requests one appeal's detail on an IO thread and posts the unwrapped bean to appealDetail on the
 * main thread.
 */
package com.rendalia.tianmi.main.money.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.consumption.pay.MemberWithdrawAppealDetailBean
import com.rendalia.tianmi.tools.others.api

/**
 * The detail of one withdrawal appeal, for WithDrawAppealDetailFunctionActivity.
 */
class WithdrawAppealDetailViewModel : ViewModel() {
    /**
     * Holds the last detail loaded and stays empty until a request succeeds.
     */
    val appealDetail = MutableLiveData<MemberWithdrawAppealDetailBean>()

    fun memberWithdrawAppealDetail(appealId: String) {
        // A later call doesn't cancel an earlier one, so the reply that arrives last wins.
        // ApiResultMapTransformer unwraps each reply to its bean.
        api.memberWithdrawAppealDetail(appealId)
            .map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<MemberWithdrawAppealDetailBean>() {
                override fun onNext(t: MemberWithdrawAppealDetailBean) {
                    // Only onNext writes the value, so a failed request leaves the earlier detail
                    // in place.
                    appealDetail.value = t
                }
            })
    }
}
