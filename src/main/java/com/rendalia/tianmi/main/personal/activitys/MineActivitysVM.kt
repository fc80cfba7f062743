/*
 * Fetches the banner activity list from the API away from the main thread and publishes each
 * successful result through LiveData for the screen to observe.
 */
package com.rendalia.tianmi.main.personal.activitys

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.BannerBean
import com.rendalia.tianmi.tools.others.api

class MineActivitysVM : ViewModel() {

    val list = MutableLiveData<List<BannerBean>>()

    fun requestActivitsList() {
        // The map step turns the raw API result into the list. Only onNext is overridden, so a
        // failed request never changes the list.
        api
                .queryBannerActivityList()
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<List<BannerBean>>() {
                    override fun onNext(t: List<BannerBean>) {
                        list.value = t
                    }
                })
    }

}
