/*
 * Receives the local broadcasts sent after a comment, a like or a comment deletion on a dynamic.
 * It decodes the JSON extra back into a bean and applies it to the fragment's view model together
 * with the dynamic id. It reaches the view model through the fragment's internal property, and
 * actions other than these three are ignored.
 */
package com.rendalia.tianmi.main.home.feeds.dyall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.others.fromJson

class DynaAllFunctionFragResultReceiverClosure2x1(private val frag: DynaAllFunctionFrag) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.rendalia.tianmi.actionDynamicComment" -> {
                // A missing dynamicId extra reads as 0, and that 0 is passed on to the view model.
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                // A null result from fromJson ends handling without any update; the same rule
                // holds in the other two branches.
                val dynamicComment = fromJson(intent.getStringExtra("commentBean"), DynamicComment::class.java)
                        ?: return
                frag.viewModel.updateCommentList(dynamicId, dynamicComment)
            }
            "com.rendalia.tianmi.actionDynamicDetailsLike" -> {
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                val dynamicPraise = fromJson(intent.getStringExtra("praiseBean"), DynamicPraise::class.java)
                        ?: return
                frag.viewModel.updateLikeList(dynamicId, dynamicPraise, true)
            }
            "com.rendalia.tianmi.actionDynamicCommentDelete" -> {
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                val dynamicComment = fromJson(intent.getStringExtra("deleteCommentBean"), DynamicComment::class.java)
                        ?: return
                frag.viewModel.updateCommentDeleteList(dynamicId, dynamicComment)
            }
        }
    }

}
