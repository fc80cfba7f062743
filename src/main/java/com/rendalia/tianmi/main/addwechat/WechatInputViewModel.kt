/*
 * Saves the user's WeChat ID to the server and exposes the request's progress as a load status.
 * The request runs on the IO scheduler and reports back on the main thread. On success it updates
 * the cached user and closes the input screen.
 */
package com.rendalia.tianmi.main.addwechat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast

class WechatInputViewModel: ViewModel() {
    val loading = MutableLiveData<LoadStatus>()

    fun requestSet(value: String?) {
        // Null or empty input shows a toast and sends nothing.
        if(value.isNullOrEmpty()) {
            "请输入内容".showToast()
            return
        }
        // Throws unless called on the main thread, because loading.value is set synchronously
        // here.
        require(isMainThread())
        loading.value = LoadStatus.LOADING
        api.memberUpdateWechat(value)
                .compose(ApiResultComposeTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<Any>() {
                    override fun onNext(t: Any) {
                        "设置微信成功".showToast()
                        // Replaces the cached user with a copy holding the new ID.
                        AppUserViewModel.get().set(self().copy(wechatId = value))
                        loading.value = LoadStatus.SUCCESS
                        Activities.get().finish(WechatInputActivity::class.java)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // After the base error handling, FAILURE lets the screen hide its spinner.
                        loading.value = LoadStatus.FAILURE
                    }
                })
    }
}
