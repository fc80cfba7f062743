/*
 * Loads the video call price settings and lets the user change the current price. requestInfo
 * publishes progress through loading and the fetched settings through config; requestSet reads
 * those settings to clamp the requested price before sending it. On success, requestSet writes the
 * new price back into config. Both methods require the main thread, and requestSet falls back to
 * the 0..600 bounds when requestInfo has not filled config.
 */
package com.rendalia.tianmi.main.home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.t1v1.T1v1VideoPriceInfo
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

class T1v1VideoPriceConfigViewModel : ViewModel() {
    val loading = MutableLiveData<LoadStatus>()
    val config = MutableLiveData<T1v1VideoPriceInfo>()

    fun requestInfo() {
        // Setting LiveData.value works only on the main thread, so a call from elsewhere fails
        // here with IllegalArgumentException.
        require(Util.isMainThread())
        loading.value = LoadStatus.LOADING
        // The range and the current price come in the T1v1VideoPriceInfo form that the Retrofit
        // client declares.
        api.t1v1GetVideoPriceRange().map(ApiResultMapTransformer()).subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<T1v1VideoPriceInfo>() {
                override fun onNext(t: T1v1VideoPriceInfo) {
                    config.value = t
                    loading.value = LoadStatus.SUCCESS
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading.value = LoadStatus.FAILURE
                }
            })
    }

    fun requestSet(activity: FragmentActivity, price: Int) {
        require(Util.isMainThread())
        val list = config.value?.callPriceList
        val config = config.value
        // The first and last list entries are taken as the bounds, so the list is expected in
        // ascending order.
        val max = if (list.isNullOrEmpty()) {
            config?.maxConfigVideoPrice ?: 600
        } else {
            list.last()
        }
        val min = if (list.isNullOrEmpty()) {
            config?.minConfigVideoPrice ?: 0
        } else {
            list.first()
        }

        // Clamps into [min, max]: with list [100, 200, 300], a price of 350 becomes 300 and a
        // price of 50 becomes 100.
        val fixed = maxOf(min, minOf(price, max))

        val dialog = LoadingDialog.Builder(activity).create()
        dialog.show()
        getApi2(activity).t1v1ConfigVideoPrice(fixed,
            object : ApiRespListener<Any?>() {
                override fun onSuccess(t: Any?) {
                    dialog.dismiss()
                    // The local val config declared above shadows the LiveData field, so the
                    // qualified reference is needed to reach the LiveData.
                    val c = this@T1v1VideoPriceConfigViewModel.config
                    // If config holds no value yet, it stays null.
                    c.value = c.value?.copy(
                        currentVideoPrice = fixed
                    )
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    dialog.dismiss()
                }
            })
    }
}
