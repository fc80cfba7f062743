/*
 * ViewModel that sends a report about a member. It builds positional parameters with
 * ApiArgs.get().getReportParams (fixed "0" and "3", empty strings, the member id as text and the
 * report type), passes the call through ApiResultComposeTransformer, runs it on the IO scheduler
 * and shows a toast on the main thread for each result it emits.
 */
package com.rendalia.tianmi.main.personal.profile

import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.showToast

class ReportViewModel : ViewModel() {
    fun reqReport(memberId: Int, reportType: String) {
        val obj = api.report(
            ApiArgs.get().getReportParams(
                "0",
                memberId.toString(),
                "",
                reportType,
                "3",
                ""
            )
        ).compose(ApiResultComposeTransformer<ApiResult<*>>())
        // Only onNext is overridden, so errors and completion are left to ObserverAdapter's
        // handling.
        obj.subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<ApiResult<*>>() {
            override fun onNext(t: ApiResult<*>) {
                showToast("举报成功")
            }
        })
    }
}
