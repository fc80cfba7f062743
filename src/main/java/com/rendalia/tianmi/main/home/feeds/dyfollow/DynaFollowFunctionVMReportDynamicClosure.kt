/*
 * Observer that runs the given callback on every onNext, whatever the ApiResult holds.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.api.ApiResult

class DynaFollowFunctionVMReportDynamicClosure internal constructor(private val callback: () -> Unit) : ObserverAdapter<ApiResult<*>>() {
    override fun onNext(t: ApiResult<*>) {
        callback()
    }
}
