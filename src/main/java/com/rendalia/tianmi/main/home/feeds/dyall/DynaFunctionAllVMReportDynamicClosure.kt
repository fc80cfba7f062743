/*
 * Observer that runs the given callback on each result it receives, whatever the result contains.
 */
package com.rendalia.tianmi.main.home.feeds.dyall

import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.api.ApiResult

class DynaFunctionAllVMReportDynamicClosure internal constructor(
    private val callback: () -> Unit
) : ObserverAdapter<ApiResult<*>>() {
    override fun onNext(t: ApiResult<*>) {
        callback()
    }
}
