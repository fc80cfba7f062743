/*
 * Listens for broadcasts about likes, comments, comment deletions, post deletions and chat-up
 * status. It passes each one to the fragment's view model so the list can change in place. Each
 * branch reads ids, and for some actions a JSON payload, from the intent extras. If a payload
 * can't be decoded, handling stops and the view model is not touched.
 */
package com.rendalia.tianmi.main.dynamic.listall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.Util

internal class DynamicCellResultReceiver(private val fragment: DynamicCellFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.rendalia.tianmi.actionDynamicDetailsLike" -> {
                // A missing dynamicId extra yields 0, and that 0 is still passed on.
                val id = intent.getIntExtra("dynamicId", 0)
                val praiseBean = Util.fromJson(intent.getStringExtra("praiseBean"), DynamicPraise::class.java)
                        ?: return
                fragment.viewModel.reducingLikeList(id, praiseBean, true)
            }
            "com.rendalia.tianmi.actionDynamicComment" -> {
                val id = intent.getIntExtra("dynamicId", 0)
                val commentBean = Util.fromJson(intent.getStringExtra("commentBean"), DynamicComment::class.java) ?: return
                fragment.viewModel.reducingCommentList(id, commentBean)
            }
            "com.rendalia.tianmi.actionDynamicCommentDelete" -> {
                val id = intent.getIntExtra("dynamicId", 0)
                val deleteCommentBean = Util.fromJson(intent.getStringExtra("deleteCommentBean"), DynamicComment::class.java) ?: return
                fragment.viewModel.reducingCommentDeleteList(id, deleteCommentBean)
            }
            "com.rendalia.tianmi.actionDynamicDelete" -> {
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                // The delete call takes the id as a String, so the Int extra is converted first.
                fragment.viewModel.reducingDelete(dynamicId.toString())
            }
            "com.rendalia.tianmi.actionChatupHomeRefresh" -> {
                // This action reads only the member id; there is no JSON payload to decode.
                val memberId = intent.getIntExtra("memberId", 0)
                fragment.viewModel.reducingChatUpStatusToTrue(memberId)
            }
            else -> return
        }
    }
}
