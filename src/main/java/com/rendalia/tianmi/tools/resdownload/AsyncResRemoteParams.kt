/*
 * Loads the remote asset list once and keeps it in memory, so later calls answer at once from the
 * cache. The request runs through subscribeOnIO and observeOnMain, and its result is then posted
 * to the main looper. A failure gives the callback null and leaves the cache empty. Calls made
 * before the first response each start their own request.
 */
package com.rendalia.tianmi.tools.resdownload

import android.os.Handler
import android.os.Looper

import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.AssetBean
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.log

object AsyncResRemoteParams {

    /**
     * Null until a request succeeds; a failed request leaves it null.
     */
    private var configList: List<AssetBean>? = null

    fun require(callback: (List<AssetBean>?) -> Unit) {
        val cache = configList
        if (cache != null) {
            log("AsyncResHelper ResRemoteParams require callback by cache")
            callback(cache)
        } else {
            fun postCallback(value: List<AssetBean>?) {
                // The callback is posted to the main looper, so it runs in a later main-thread
                // message.
                Handler(Looper.getMainLooper()).post { callback(value) }
            }
            api.clientProfileList()
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<List<AssetBean>>() {
                    override fun onNext(t: List<AssetBean>) {
                        log("AsyncResHelper ResRemoteParams require callback by service")
                        // The cache is filled before the callback is posted, so later calls skip
                        // the network.
                        configList = t
                        postCallback(t)
                    }
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // The cache stays null, so the next require call sends a new request.
                        postCallback(null)
                    }
                })
        }
    }
}
