/*
 * Loads one month of private chat income from the api and publishes it through two LiveData
 * fields: loading for the request status and dataList for the rows. The request runs on an IO
 * thread and is observed on the main thread, so the callbacks can set the LiveData values
 * directly.
 */
package com.rendalia.tianmi.main.money.main.chatincome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.consumption.wallet.chatincome.ChatIncomeInfo
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.api

class ChatIncomeViewModel : ViewModel() {

    private val logger by lazy { Logger(javaClass.simpleName) }

    val loading = MutableLiveData<LoadStatus>()
    val dataList = MutableLiveData<List<ChatIncomeInfo>>()

    fun requestIncomeDetail(month: String?) {
        // A null month returns without a request, and loading keeps its previous value.
        if (month == null) return
        logger.i("requestIncomeDetail month $month")
        // LOADING is set before the call, so the refresh spinner shows until onNext sets SUCCESS
        // or onError sets FAILURE.
        loading.value = LoadStatus.LOADING
        // ApiResultMapTransformer turns the api response into the list that onNext receives.
        api.privateChatIncomeDetail(month)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<List<ChatIncomeInfo>>() {
                    override fun onNext(t: List<ChatIncomeInfo>) {
                        // dataList is set before SUCCESS, so the rows are already in place when
                        // the spinner stops.
                        dataList.value = t
                        loading.value = LoadStatus.SUCCESS
                    }

                    override fun onError(e: Throwable) {
                        // On failure only the status changes, so dataList keeps the rows from the
                        // last successful load.
                        super.onError(e)
                        loading.value = LoadStatus.FAILURE
                    }
                })
    }

}
