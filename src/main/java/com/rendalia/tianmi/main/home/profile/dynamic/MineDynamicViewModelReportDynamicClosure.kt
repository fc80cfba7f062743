/*
 * Observer that runs the given callback on each emitted result, without reading the result itself.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.api.ApiResult

/**
 * 举报动态
 */
class MineDynamicViewModelReportDynamicClosure(private val callback: () -> Unit) : ObserverAdapter<ApiResult<*>>() {
    override fun onNext(t: ApiResult<*>) {
        callback()
    }
}
