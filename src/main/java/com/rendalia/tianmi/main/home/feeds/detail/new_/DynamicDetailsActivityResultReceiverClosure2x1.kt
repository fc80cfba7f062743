/*
 * Receives the local comment broadcast and hands the posted comment and the id it carries to the
 * detail view model.
 */
package com.rendalia.tianmi.main.home.feeds.detail.new_

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.tools.others.fromJson

class DynamicDetailsActivityResultReceiverClosure2x1 internal constructor(private val activity: DynamicDetailsActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.rendalia.tianmi.actionDynamicComment" -> {
                // Reads the int extra named dynamicId, using 0 if it is absent.
                val commentId = intent.getIntExtra("dynamicId", 0)
                // The comment arrives as JSON in commentBean; if fromJson yields null, the
                // broadcast is dropped without touching the list.
                val commentBean = fromJson(intent.getStringExtra("commentBean"), DynamicComment::class.java) ?: return

                activity.viewModel.updateCommentList(commentId, commentBean)
            }
        }
    }
}
