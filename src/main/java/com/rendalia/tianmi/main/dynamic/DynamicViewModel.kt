/*
 * Keeps the video chosen for editing and the recorded video path as observable state for the
 * dynamic screens. It also posts a new dynamic through the api and reports the server's error code
 * back to the caller.
 */
package com.rendalia.tianmi.main.dynamic

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.personal.DynamicVideoBean
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.showToast

class DynamicViewModel : ViewModel() {

    // 视频编辑页面 的路径
    val selectedVideoPath: MutableLiveData<DynamicVideoBean?> = MutableLiveData<DynamicVideoBean?>()

    // 录制视频 页面 的路径
    val videoCapturedPath: MutableLiveData<String?> = MutableLiveData<String?>()

    // 发布动态
    fun releaseDynamic(
        owner: LifecycleOwner,
        dynamicType: Int,
        dynamicContent: String,
        imgs: String = "",
        videoUrl: String = "",
        videoCoverPic: String = "",
        callback: (errCode: Int) -> Unit
    ) {
        // The request runs on the IO scheduler and its result arrives on the main thread, so the
        // callback and the toast run on the UI thread.
        api.releaseDynamic(dynamicType, dynamicContent, imgs, videoUrl, videoCoverPic)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<Any>>(owner) {
                override fun onNext(t: ApiResult<Any>) {
                    callback(t.errcode)
                    // The callback always gets errcode first; only a non-zero code also shows the
                    // server message.
                    if (t.errcode != 0) {
                        t.msg.showToast()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // super.onError runs first, then -1 reports a request that produced no server
                    // result.
                    callback(-1)
                }

            })
    }
}
