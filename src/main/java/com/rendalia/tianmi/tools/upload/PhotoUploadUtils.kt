/*
 * Reports an uploaded file's URL to the app's API without waiting for the result. The call runs on
 * the IO scheduler and is observed on the main thread, and both its response and any error are
 * ignored.
 */
package com.rendalia.tianmi.tools.upload

import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.tools.others.api

internal fun requestUFileSaveUploadRecord(url: String) {
    api.uFileSaveUploadRecord(url)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    //不需要关心
                }

                override fun onError(e: Throwable) {
                    //不需要关心
                }
            })
}
