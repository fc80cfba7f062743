/*
 * Loads a member's call settings into configData and sends changes to them through api.callConfig,
 * passing null for every field a request leaves alone. The five arguments are, going by the
 * setters, voice price, video price, chat price, show list and profile picture. Each request runs
 * on the IO scheduler and delivers on the main thread, so configData can be assigned directly. The
 * voice, video and show-list setters rewrite one field of the current snapshot. The other setters
 * only show the server message. Call reqCallConfigDetail first: while configData is empty, the
 * local updates are skipped.
 */
package com.rendalia.tianmi.main.yole.vvcall

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.peer1v1.CallConfigBean
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.showToast

/**
 * Holds the last call config fetched by reqCallConfigDetail; each setter below updates only its
 * own field in that snapshot once the server has accepted it.
 */
class VvSetViewModel : ViewModel() {
    /**
     * Stays null until reqCallConfigDetail delivers a bean; setters build copies from this value
     * and never create one from scratch.
     */
    val configData = MutableLiveData<CallConfigBean>()

    fun reqCallConfigDetail(memberId: Int) {
        // The observer is typed to CallConfigBean, so after ApiResultMapTransformer the stream
        // carries the bean itself rather than its ApiResult wrapper.
        api.callConfigDetail(memberId)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<CallConfigBean>() {
                override fun onNext(t: CallConfigBean) {
                    configData.value = t
                }
            })
    }

    fun reqCallConfigVoicePrice(voicePrice: Int) {
        api.callConfig(voicePrice, null, null, null, null)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<Any>>() {
                override fun onNext(t: ApiResult<Any>) {
                    showToast(t.msg)
                    // The toast shows for any outcome, but the snapshot changes only on errcode 0:
                    // a bean with voicePrice 10 and a successful request for 20 becomes a copy
                    // with 20, while a non-zero errcode makes takeIf yield null and leaves 10.
                    configData.value?.takeIf { t.errcode == 0 }?.copy(voicePrice = voicePrice)?.let {
                        configData.value = it
                    }
                }
            })
    }

    fun reqCallConfigVideoPrice(owner: LifecycleOwner, context: Context, videoPrice: Int) {
        api.callConfig(null, videoPrice, null, null, null)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : SimpleObserverAdapter<ApiResult<Any>>(context, owner) {
                override fun onNext(t: ApiResult<Any>) {
                    showToast(t.msg)
                    configData.value?.takeIf { t.errcode == 0 }?.copy(videoPrice = videoPrice)?.let {
                        configData.value = it
                    }
                }
            })
    }

    fun reqCallConfigShowList(showList: Int) {
        api.callConfig(null, null, null, showList, null)
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    showToast(t.msg)
                    // No errcode check is made here: once onNext is reached, showList is copied
                    // into the snapshot if one exists.
                    configData.value?.copy(showList = showList)?.let {
                        configData.value = it
                    }
                }
            })
    }

    fun reqCallConfigProfilePicture(callProfilePicture: String) {
        api.callConfig(null, null, null, null, callProfilePicture)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<Any>>() {
                override fun onNext(t: ApiResult<Any>) {
                    // The message is shown only on success, and the snapshot has no picture field
                    // updated here.
                    if (t.errcode == 0) {
                        showToast(t.msg)
                    }
                }
            })
    }

    /**
     * All three prices go out in one request; configData is left as it was, so a fresh detail
     * fetch is needed to see them.
     */
    fun reqCallConfigPrices(voicePrice: Int, videoPrice: Int, chatPrice: Int) {
        api.callConfig(voicePrice, videoPrice, chatPrice, null, null)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<Any>>() {
                override fun onNext(t: ApiResult<Any>) {
                    showToast(t.msg)
                }
            })
    }
}
