/*
 * Sends comment, like and delete-comment requests. After each success it posts an app-local
 * broadcast carrying dynamicId and the JSON of a bean, so listening screens can update without
 * holding a reference to the caller. Only requestComment shows a loading dialog. requestComment
 * uses the ApiService2 it is given, while the other two use the imported api2.
 */
package com.rendalia.tianmi.main.dynamic

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.ApiService2
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

object DynamicHelper {

    /**
     * commentId is passed through unchanged and may be null.
     */
    fun requestComment(context: Context, api2: ApiService2, dynamicId: Int, commentType: Int, content: String, commentId: Int?) {
        // The dialog is shown before the request starts and dismissed in both onSuccess and
        // onFailure, so it does not stay on screen after the call ends.
        val dialog = LoadingDialog.Builder(context).create().apply { show() }
        api2.dynamicCreateCommentNew(
            dynamicId = dynamicId,
            commentType = commentType,
            content = content,
            commentId = commentId,
            listener = object : ApiRespListener<DynamicComment>() {
                override fun onSuccess(t: DynamicComment) {
                    dialog.dismiss()
                    // The broadcast manager comes from the application context, not the passed
                    // context, so sending does not depend on the caller still being alive.
                    LocalBroadcastManager.getInstance(Util.getAppContext()).sendBroadcast(
                        Intent("com.rendalia.tianmi.actionDynamicComment")
                            .putExtra("dynamicId", dynamicId)
                            .putExtra("commentBean", Util.toJson(t))
                    )
                }

                override fun onFailure(e: Throwable) {
                    // Base failure handling runs first, then the dialog closes. No broadcast is
                    // sent on failure.
                    super.onFailure(e)
                    dialog.dismiss()
                }
            }
        )
    }

    fun requestDynamicPraise(dynamicId: Int, type: Int) {
        api2.dynamicPraiseNew(dynamicId, type, object : ApiRespListener<DynamicPraise?>() {
            override fun onSuccess(t: DynamicPraise?) {
                // A null praise result ends the callback without any broadcast.
                if (null == t) {
                    return
                }
                LocalBroadcastManager.getInstance(Util.getAppContext()).sendBroadcast(
                    Intent("com.rendalia.tianmi.actionDynamicDetailsLike")
                        .putExtra("dynamicId", dynamicId)
                        .putExtra("praiseBean", Util.toJson(t))
                )

            }
        })
    }

    /**
     * The server reply is ignored. The broadcast carries the comment object that was passed in,
     * serialized to JSON.
     */
    fun requestDeleteComment(dynamicComment: DynamicComment, dynamicId: Int) {

        api2.dynamicDeleteCommentNew(
            commentId = dynamicComment.id,
            listener = object : ApiRespListener<Any?>() {
                override fun onSuccess(t: Any?) {
                    LocalBroadcastManager.getInstance(Util.getAppContext()).sendBroadcast(
                        Intent("com.rendalia.tianmi.actionDynamicCommentDelete")
                            .putExtra("dynamicId", dynamicId)
                            .putExtra("deleteCommentBean", Util.toJson(dynamicComment))
                    )
                }
            }
        )
    }
}
