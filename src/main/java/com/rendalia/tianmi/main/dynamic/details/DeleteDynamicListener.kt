/*
 * Passes each delete response to the caller's callback and closes the loading dialog when the
 * request ends, whether it succeeded or failed.
 */
package com.rendalia.tianmi.main.dynamic.details

import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

class DeleteDynamicListener(private val callback: (BaseResponseBean<Any>) -> Unit, private val loadingDialog: LoadingDialog) : ApiRespListener<Any>() {

    /**
     * The callback receives the whole response bean, not only its payload.
     */
    override fun invoke(it: BaseResponseBean<Any>) {
        callback.invoke(it)
    }

    override fun onSuccess(t: Any) {
        loadingDialog.dismiss()
    }

    override fun onFailure(e: Throwable) {
        // The base failure handling runs before the dialog is dismissed.
        super.onFailure(e)
        loadingDialog.dismiss()
    }

}
