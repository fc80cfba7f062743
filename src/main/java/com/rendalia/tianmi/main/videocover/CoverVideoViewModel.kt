/*
 * Wraps the cover-video server calls for listing, uploading, removing and choosing a cover, each
 * subscribed on IO and observed on main, with results handed to a callback. Only the list call
 * maps the response through ApiResultMapTransformer; upload and remove pass the raw ApiResult to
 * the caller, who must check it.
 */
package com.rendalia.tianmi.main.videocover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.conversation.VideoBean
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.showToast

class CoverVideoViewModel : ViewModel() {
    // 拍摄完成后视频的本地地址
    val videoCapturedPath: MutableLiveData<String> = MutableLiveData()

    fun queryVideoList(selectMode: Boolean, callback: (ArrayList<VideoBean>) -> Unit) {
        api.videoListV2().map(ApiResultMapTransformer()).subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<ArrayList<VideoBean>>() {

            override fun onNext(t: ArrayList<VideoBean>) {
                callback(t)
            }

        })
    }

    fun uploadCoverVideo(videoUrl: String, videoWidth: Int, videoHeight: Int, callback: (ApiResult<Any>) -> Unit) {
        // The three values are joined with "#", so url "a.mp4", width 720 and height 1280 are sent
        // as "a.mp4#720#1280".
        api.uploadVideo(listOf(videoUrl, videoWidth, videoHeight).joinToString("#")).subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<ApiResult<Any>>() {

            override fun onNext(t: ApiResult<Any>) {
                callback(t)
            }

        })
    }

    fun removeVideo(videoIds: String, callback: (ApiResult<Any>) -> Unit) {
        api.removeVideo(videoIds).subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<ApiResult<Any>>() {

            override fun onNext(t: ApiResult<Any>) {
                callback(t)
            }

        })
    }

    /**
     * Only errcode 0 reaches the callback; any other code shows the server's msg, and the callback
     * is not run.
     */
    fun setCoverVideo(videoId: Int, callback: () -> Unit) {
        api.setCoverVideo(videoId).subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<ApiResult<Any>>() {

            override fun onNext(t: ApiResult<Any>) {
                if (t.errcode == 0) {
                    callback()
                } else {
                    showToast(t.msg)
                }
            }

        })
    }
}
