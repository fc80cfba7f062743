/*
 * Observer that runs the given callback for every ApiResult delivered to onNext, whatever the
 * result holds.
 */
package com.rendalia.tianmi.main.home.feeds.dylatest

import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.api.ApiResult

class DynaLatestViewModelReportDynamicClosure(private val callback: () -> Unit) : ObserverAdapter<ApiResult<*>>() {
    override fun onNext(t: ApiResult<*>) {
        callback()
    }
}
