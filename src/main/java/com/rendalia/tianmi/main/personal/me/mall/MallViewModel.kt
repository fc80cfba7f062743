/*
 * Loads the mall list and places exchange orders over the api, working on the IO scheduler and
 * delivering results on the main thread. requestMallList publishes its progress through loading,
 * LOADING then SUCCESS or FAILURE, and publishes the items through mallItemData. Each call starts
 * a new subscription.
 */
package com.rendalia.tianmi.main.personal.me.mall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.personal.MallItemBean
import com.rendalia.tianmi.tools.others.api

class MallViewModel : ViewModel() {

    val mallItemData = MutableLiveData<List<MallItemBean>>()
    val loading = MutableLiveData<LoadStatus>()

    fun requestMallList(mallType: Int) {
        // Set first so the spinner shows before the reply arrives.
        loading.value = LoadStatus.LOADING

        api.pointsMall(mallType)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<List<MallItemBean>>() {
                override fun onNext(t: List<MallItemBean>) {
                    // Status is set before the data, so observers see SUCCESS first.
                    loading.value = LoadStatus.SUCCESS
                    mallItemData.value = t
                }

                override fun onError(e: Throwable) {
                    // The adapter's own error handling runs before the status turns to FAILURE.
                    super.onError(e)
                    loading.value = LoadStatus.FAILURE
                }
            })
    }

    /**
     * Skips ApiResultMapTransformer, so the caller gets the raw ApiResult and judges success
     * itself.
     */
    fun pointsExchange(productId: Int, useFlag: Int,callback: (ApiResult<*>) -> Unit) {
        api.pointsExchange(productId,useFlag)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    // The callback runs only on onNext. On an error only ObserverAdapter's onError
                    // runs, and the callback is never called.
                    callback(t)
                }
            })
    }


}
