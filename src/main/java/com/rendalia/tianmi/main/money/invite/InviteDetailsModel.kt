/*
 * Fills three LiveData fields for an invite screen from two independent API calls. Each call is
 * mapped through ApiResultMapTransformer, subscribed on an IO thread and delivered on the main
 * thread, so the values are set there. reqInviteIncomeDetail only publishes its result to
 * inviteIncomeBean. requestBalance publishes to userBalance and also moves loading from LOADING to
 * SUCCESS or FAILURE, so observers can show progress for the balance call alone.
 */
package com.rendalia.tianmi.main.money.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.consumption.pay.ChargeDataBean
import com.rendalia.tianmi.bean.personal.InviteIncomeBean
import com.rendalia.tianmi.tools.others.api

class InviteDetailsModel : ViewModel() {
    val inviteIncomeBean = MutableLiveData<InviteIncomeBean>()
    val userBalance = MutableLiveData<ChargeDataBean>()
    val loading = MutableLiveData<LoadStatus>()

    fun reqInviteIncomeDetail(){
        val observable = api.inviteIncomeDetail().map(ApiResultMapTransformer())
        // Errors are left to ObserverAdapter's default handling, so inviteIncomeBean keeps its
        // previous value and loading is not touched.
        observable.subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<InviteIncomeBean>() {
            override fun onNext(t: InviteIncomeBean) {
                inviteIncomeBean.value = t
            }
        })
    }

    fun requestBalance() {
        // Assigning value directly requires the main thread, so requestBalance must be called from
        // the main thread.
        loading.value = LoadStatus.LOADING
        val observable = api.chargeDataV2().map(ApiResultMapTransformer())
        observable.subscribeOnIO().observeOnMain().subscribe(object: ObserverAdapter<ChargeDataBean>() {
            override fun onError(e: Throwable) {
                loading.value = LoadStatus.FAILURE
            }

            override fun onNext(t: ChargeDataBean) {
                userBalance.value = t
                // userBalance is assigned before loading turns SUCCESS, so an observer reacting to
                // SUCCESS already sees the new balance.
                loading.value = LoadStatus.SUCCESS
            }

        })
    }
}
