/*
 * Submits a report through the API behind a loading dialog and tells observers of reportEvent when
 * it succeeds; the dialog is dismissed on either outcome, but only success shows a toast.
 */
package com.rendalia.tianmi.main

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

class ReportViewModel: ViewModel() {

    /**
     * 事件
     */
    val reportEvent = MutableLiveData<Any>()

    /**
     *
     * 发送举报
     */
    fun requestReport(
        activity: FragmentActivity,
        refer: Int,
        referId: Int,
        reportType: String,
        remark: String,
        imageUrls: List<String>
    ) {
        val dialog = LoadingDialog.Builder(activity).create()
        dialog.show()

        getApi2(activity).report(
            refer, referId, reportType, remark, imageUrls,
            object : ApiRespListener<Any?>() {
                override fun onSuccess(t: Any?) {
                    dialog.dismiss()
                    Util.showToast("举报成功")
                    // A fresh object then null gives active observers one non-null change per
                    // success and leaves null stored, so observers attaching later never replay
                    // it; observers must skip null.
                    reportEvent.value = Any()
                    reportEvent.value = null
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    dialog.dismiss()
                }
            }
        )
    }



}
