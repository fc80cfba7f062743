/*
 * Loads the daily recharge reward list from the API and exposes it through two LiveData fields.
 * loading moves to LOADING, then to SUCCESS once the list is posted, or to FAILURE on error.
 * setRecharged changes the loaded list in place to mark one productId as charged, with no new
 * request.
 */
package com.rendalia.tianmi.main.see.video.menus.recharge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.DailyRechargeRewardInfo
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.replaceIf

class LiveRechargeDailyRewardViewModel : ViewModel() {

    val loading = MutableLiveData<LoadStatus>()
    val dataList = MutableLiveData<List<DailyRechargeRewardInfo>>()

    fun req() {
        // This is set before subscribing, so req must run on the main thread, because the value
        // setter requires it.
        loading.value = LoadStatus.LOADING
        api.chargeDailyChargeGiftList()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<List<DailyRechargeRewardInfo>>() {
                override fun onNext(t: List<DailyRechargeRewardInfo>) {
                    // The list is written before SUCCESS, so observers reacting to SUCCESS already
                    // see the new list.
                    dataList.value = t
                    loading.value = LoadStatus.SUCCESS
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading.value = LoadStatus.FAILURE
                }
            })
    }

    fun setRecharged(productId: String) {
        // If no list has loaded yet, the safe call makes this null and dataList stays null. Only
        // entries with the matching productId get a copy with isCharged = 1.
        dataList.value = dataList.value?.replaceIf {
            if (it.productId == productId) it.copy(isCharged = 1) else null
        }
        log("setRecharged $productId ${dataList.value?.firstOrNull { it.productId == productId } } ")
    }
}
