/*
 * Handles the server reply to a request to delete one comment on a dynamic. When errcode is 0, it
 * broadcasts the deleted comment locally as JSON, together with the dynamic id, and then removes
 * it from this view model's own list.
 */
package com.rendalia.tianmi.main.home.feeds.detail.new_

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.toJson

class DynamicDetailsViewModelRequestDeleteCommentClosure(private val dynamicId: Int, private val dynamicComment: DynamicComment, private val viewModel: DynamicDetailsViewModel) : ObserverAdapter<ApiResult<*>>() {
    override fun onNext(t: ApiResult<*>) {
        // A nonzero errcode does nothing: nothing is broadcast and the local list is left
        // unchanged.
        if (t.errcode == 0) {
            // The extras dynamicId and deleteCommentBean are the keys
            // DynaAllFunctionFragResultReceiverClosure2x1 reads back, so both sides must change
            // together.
            LocalBroadcastManager.getInstance(getAppContext()).sendBroadcast(Intent("com.rendalia.tianmi.actionDynamicCommentDelete").putExtra("dynamicId", dynamicId).putExtra("deleteCommentBean", toJson(dynamicComment)))
            viewModel.updateCommentDeleteList(dynamicId, dynamicComment)
        }
    }
}
