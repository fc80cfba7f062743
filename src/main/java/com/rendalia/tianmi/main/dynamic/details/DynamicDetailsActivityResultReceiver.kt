/*
 * Receives local broadcasts about new comments and likes on a dynamic and forwards them to the
 * activity's view model. Each handled action reads the dynamic id, parses a JSON extra into a
 * bean, and passes both on. Any other action is ignored.
 */
package com.rendalia.tianmi.main.dynamic.details

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.Util

class DynamicDetailsActivityResultReceiver(private val activity: DynamicDetailsActivity) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.rendalia.tianmi.actionDynamicComment" -> {
                // A missing id extra becomes 0, and the view model receives that 0 unchanged.
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                // If parsing yields null, onReceive returns early, so no update reaches the view
                // model.
                val commentBean =
                    (Util.fromJson(
                        intent.getStringExtra("commentBean"),
                        DynamicComment::class.java
                    )
                        ?: return)
                activity.viewModel.updateCommentList(dynamicId, commentBean)
            }
            "com.rendalia.tianmi.actionDynamicDetailsLike" -> {
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                // Same early-return rule as the comment branch. A null praise bean skips
                // updateLikeList entirely.
                val praiseBean =
                    (Util.fromJson(
                        intent.getStringExtra("praiseBean"),
                        DynamicPraise::class.java
                    )
                        ?: return)
                activity.viewModel.updateLikeList(dynamicId, praiseBean, true)
            }
        }
    }

}
