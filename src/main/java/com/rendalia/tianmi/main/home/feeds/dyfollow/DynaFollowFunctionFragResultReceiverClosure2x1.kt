/*
 * Receives the three local broadcasts the fragment registers and forwards each into its
 * squareViewModel: a new comment, a like from the details screen, or a deleted comment. Each
 * branch reads dynamicId, which defaults to 0 when missing, and parses a JSON extra with fromJson;
 * if parsing gives null, the broadcast is dropped. An action not listed does nothing.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.others.fromJson

class DynaFollowFunctionFragResultReceiverClosure2x1 internal constructor(private val frag: DynaFollowFunctionFrag) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.rendalia.tianmi.actionDynamicComment" -> run {
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                // run is inline, so this return leaves onReceive before the view model is touched.
                val commentBean = fromJson(intent.getStringExtra("commentBean"), DynamicComment::class.java) ?: return
                frag.squareViewModel.updateCommentList(dynamicId, commentBean)
            }
            "com.rendalia.tianmi.actionDynamicDetailsLike" -> run {
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                val praiseBean = fromJson(intent.getStringExtra("praiseBean"), DynamicPraise::class.java) ?: return
                // This is the only update call shown, and it always passes true.
                frag.squareViewModel.updateLikeList(dynamicId, praiseBean, true)
            }
            "com.rendalia.tianmi.actionDynamicCommentDelete" -> run {
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                val commentBean = fromJson(intent.getStringExtra("deleteCommentBean"), DynamicComment::class.java) ?: return
                frag.squareViewModel.updateCommentDeleteList(dynamicId, commentBean)
            }

        }
    }
}
