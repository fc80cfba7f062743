/*
 * Applies local broadcasts about comments and likes to the fragment's view model. Each of the
 * three actions carries a dynamicId int and a JSON-encoded bean, which fromJson decodes before the
 * matching update method is called. A missing id reads as 0. If the bean extra does not decode,
 * the broadcast is dropped and the list is untouched. Any other action matches no branch and is
 * ignored.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.others.fromJson

/**
 * 广播：控制评论、点赞、删除评论
 */
class MineDynamicFragmentResultReceiverClosure2x1 internal constructor(private val fragment: MineDynamicFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.rendalia.tianmi.actionDynamicComment" -> {
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                val commentBean = intent.getStringExtra("commentBean")
                    .fromJson(DynamicComment::class.java) ?: return
                // Goes through the fragment's activity-scoped viewModel, so the update reaches
                // every screen in that activity that shares it.
                fragment.viewModel.updateCommentList(dynamicId, commentBean)
            }
            "com.rendalia.tianmi.actionDynamicCommentDelete" -> {
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                val commentBean = intent.getStringExtra("deleteCommentBean")
                    .fromJson(DynamicComment::class.java) ?: return
                fragment.viewModel.updateCommentDeleteList(dynamicId, commentBean)
            }
            "com.rendalia.tianmi.actionDynamicDetailsLike" -> {
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                val praiseBean = intent.getStringExtra("praiseBean")
                    .fromJson(DynamicPraise::class.java) ?: return
                // A like arriving from the detail screen is applied with true as the third
                // argument.
                fragment.viewModel.updateLikeList(dynamicId, praiseBean, true)
            }
        }

    }
}
