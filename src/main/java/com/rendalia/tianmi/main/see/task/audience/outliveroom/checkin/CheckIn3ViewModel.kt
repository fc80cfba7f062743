/*
 * Fetches sign-in info on an IO thread, switches to the main thread and puts the mapped result
 * into signInfoData for observers. Each call to httpSignInfo is a fresh request, and each success
 * replaces the held value.
 */
package com.rendalia.tianmi.main.see.task.audience.outliveroom.checkin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.mission.sign.SignInfoBean
import com.rendalia.tianmi.tools.others.api

class CheckIn3ViewModel : ViewModel() {
    val signInfoData = MutableLiveData<SignInfoBean>()

    fun httpSignInfo() {
        api.signInInfos().map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<SignInfoBean>() {
                override fun onNext(t: SignInfoBean) {
                    // The value is set directly rather than posted, so this relies on delivery
                    // arriving on the main thread.
                    signInfoData.value = t
                }

                override fun onError(e: Throwable) {
                    // errors are ignored here
                }
            })
    }
}
