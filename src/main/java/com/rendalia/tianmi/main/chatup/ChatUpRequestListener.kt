/*
 * Handles the response to the add request. On success it shows a toast, deletes the local
 * compressed photo, returns RESULT_OK with the "add" extra set to true, leaves the screen,
 * dismisses the loading dialog and releases the activity's resources. On failure, the base class
 * handles the error before the loading dialog is dismissed.
 */
package com.rendalia.tianmi.main.chatup

import android.app.Activity
import android.content.Intent
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog
import java.io.File

class ChatUpRequestListener(
    private val activity: AddChatupActivity,
    private val loadingDialog: LoadingDialog
) : ApiRespListener<Any?>() {
    override fun onSuccess(data: Any?) {
        Util.showToast(R.string.add_success)
        activity.photoFilePath?.let {
            File(it).delete()
        }
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("add", true))
        activity.onBackPressed()
        loadingDialog.dismiss()
        activity.release()
    }

    override fun onFailure(e: Throwable) {
        super.onFailure(e)
        loadingDialog.dismiss()
    }
}
