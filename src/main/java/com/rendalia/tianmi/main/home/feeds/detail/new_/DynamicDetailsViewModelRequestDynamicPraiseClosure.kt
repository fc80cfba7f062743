/*
 * Handles the reply to a like request on one dynamic. The returned DynamicPraise is broadcast
 * locally as JSON under the details-like action, and then added to this view model's like list.
 */
package com.rendalia.tianmi.main.home.feeds.detail.new_

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.toJson

class DynamicDetailsViewModelRequestDynamicPraiseClosure(private val dynamicId: Int, private val viewModel: DynamicDetailsViewModel) : ObserverAdapter<DynamicPraise>() {
    /**
     * Every value delivered here is broadcast and applied, with no errcode test as in the delete
     * handler.
     */
    override fun onNext(t: DynamicPraise) {
        // The keys dynamicId and praiseBean match what the list screen's receiver reads, and that
        // receiver also passes true to updateLikeList.
        LocalBroadcastManager.getInstance(getAppContext())
                .sendBroadcast(Intent("com.rendalia.tianmi.actionDynamicDetailsLike")
                        .putExtra("dynamicId", dynamicId)
                        .putExtra("praiseBean", toJson(t)))
        viewModel.updateLikeList(dynamicId, t, true)
    }
}
