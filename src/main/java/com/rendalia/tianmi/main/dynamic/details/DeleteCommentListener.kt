/*
 * Reacts to a successful comment deletion in two steps. It first broadcasts the deletion inside
 * the app, then tells the details view model. That way other screens and this screen both learn
 * which comment of which dynamic was removed.
 */
package com.rendalia.tianmi.main.dynamic.details

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.tools.Util

class DeleteCommentListener(private val dynamicId: Int, private val dynamicComment: DynamicComment, private val viewModel: DynamicDetailsViewModel) :
    ApiRespListener<Any?>() {

    override fun onSuccess(t: Any?) {
        // The broadcast carries the dynamic id and the deleted comment as JSON, under the extra
        // key deleteCommentBean.
        LocalBroadcastManager.getInstance(Util.getAppContext())
            .sendBroadcast(Intent("com.rendalia.tianmi.actionDynamicCommentDelete")
                .putExtra("dynamicId", dynamicId)
                .putExtra("deleteCommentBean", Util.toJson(dynamicComment)))
        viewModel.updateCommentDeleteList(dynamicId, dynamicComment)
    }

}
