/*
 * Listens for dynamic broadcasts and passes each one to the fragment's view model: deletions, new
 * comments, deleted comments and likes.
 */
package com.rendalia.tianmi.main.dynamic.me

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.Util

class MineDynamicResultReceiver(val fragment: MineDynamicFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.rendalia.tianmi.actionDynamicDelete" -> {
                // A missing extra gives id 0. The view model takes this id as a String.
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                fragment.viewModel.deleteUpdate(dynamicId.toString())
            }
            "com.rendalia.tianmi.actionDynamicComment" -> {//评论
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                // If the extra is missing or cannot be parsed, the method returns and the list
                // stays unchanged.
                val commentBean =
                    Util.fromJson(intent.getStringExtra("commentBean"), DynamicComment::class.java)
                        ?: return
                fragment.viewModel.updateCommentList(dynamicId, commentBean)
            }
            "com.rendalia.tianmi.actionDynamicCommentDelete" -> {//删除评论
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                // A delete without a parsable comment is ignored, as with a new comment.
                val deleteCommentBean =
                    Util.fromJson(
                        intent.getStringExtra("deleteCommentBean"),
                        DynamicComment::class.java
                    ) ?: return
                fragment.viewModel.updateCommentDeleteList(dynamicId, deleteCommentBean)
            }
            "com.rendalia.tianmi.actionDynamicDetailsLike" -> {
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                val praiseBean =
                    Util.fromJson(
                        intent.getStringExtra("praiseBean"),
                        DynamicPraise::class.java
                    ) ?: return
                // The true flag marks this as a like, sent with the parsed praise.
                fragment.viewModel.updateLikeList(dynamicId, praiseBean, true)
            }
        }
    }

}
