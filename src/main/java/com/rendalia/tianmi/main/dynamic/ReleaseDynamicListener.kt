/*
 * Passes the response code to the caller and dismisses the loading dialog on both success and
 * failure. The code comes from the full response object that invoke receives.
 */
package com.rendalia.tianmi.main.dynamic

import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

class ReleaseDynamicListener(private val callback: (Int) -> Unit, private val loadingDialog: LoadingDialog) :ApiRespListener<Any?>(){
    override fun invoke(t: BaseResponseBean<Any?>) {
        // The callback gets only the numeric code, not the payload.
        callback(t.code)
    }

    override fun onSuccess(t: Any?) {
        // Base success handling runs before the dialog is dismissed.
        super.onSuccess(t)
        loadingDialog.dismiss()
    }

    override fun onFailure(e: Throwable) {
        super.onFailure(e)
        loadingDialog.dismiss()
    }
}
