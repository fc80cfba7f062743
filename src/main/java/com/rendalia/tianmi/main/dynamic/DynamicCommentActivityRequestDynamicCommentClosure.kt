/*
 * Handles the response of a request that returns a DynamicComment. On success it dismisses the
 * loading dialog, broadcasts the comment inside the app tagged with the dynamic's id, and finishes
 * the activity. On failure it runs the base handling and dismisses the dialog, leaving the
 * activity open.
 */
package com.rendalia.tianmi.main.dynamic

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.toJson
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

class DynamicCommentActivityRequestDynamicCommentClosure(private val loadingDialog: LoadingDialog, private val dynamicId: Int, private val activity: DynamicCommentActivity) : ApiRespListener<DynamicComment>() {
    override fun onSuccess(t: DynamicComment) {
        loadingDialog.dismiss()
        // Receivers registered for this action get the id under "dynamicId" and the comment,
        // serialized to JSON, under "commentBean".
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(
            Intent("com.rendalia.tianmi.actionDynamicComment").putExtra("dynamicId", dynamicId).putExtra("commentBean", t.toJson()))
        activity.finish()
    }

    override fun onFailure(e: Throwable) {
        // Base failure handling runs before the dialog is dismissed.
        super.onFailure(e)
        loadingDialog.dismiss()
    }
}
