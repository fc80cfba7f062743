/*
 * Translates four local broadcasts into updates on the fragment's squareViewModel. Comment and
 * like data arrive as JSON string extras parsed with fromJson, and a null result drops that
 * broadcast. A missing dynamicId or memberId extra is read as 0 and still passed on. Actions
 * outside the four are ignored.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.others.fromJson

class DynaFollowFunctionFragResultReceiverClosure2x1 internal constructor(private val frag: DynaFollowFunctionFrag) :
    BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.rendalia.tianmi.actionChatupHomeRefresh" -> {
                val memberId = intent.getIntExtra("memberId", 0)
                // This is the same view-model method the fragment calls directly with a dynamic
                // id.
                frag.squareViewModel.pushChatUp(memberId)
            }
            "com.rendalia.tianmi.actionDynamicCommentDelete" -> {
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                val comment =
                    fromJson(intent.getStringExtra("deleteCommentBean"), DynamicComment::class.java) ?: return
                frag.squareViewModel.updateCommentDeleteList(dynamicId, comment)
            }
            "com.rendalia.tianmi.actionDynamicDetailsLike" -> {
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                val praiseBean =
                    fromJson(intent.getStringExtra("praiseBean"), DynamicPraise::class.java) ?: return
                // Always passes true here.
                frag.squareViewModel.updateLikeList(dynamicId, praiseBean, true)
            }
            "com.rendalia.tianmi.actionDynamicComment" -> {
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                val commentBean =
                    fromJson(intent.getStringExtra("commentBean"), DynamicComment::class.java) ?: return
                frag.squareViewModel.updateCommentList(dynamicId, commentBean)
            }
        }
    }
}
