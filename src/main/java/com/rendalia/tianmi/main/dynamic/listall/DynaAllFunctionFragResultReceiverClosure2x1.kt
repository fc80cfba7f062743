/*
 * Turns local broadcasts from other screens into edits of the fragment's activity-scoped
 * DynaFunctionAllVM, chosen by the Intent action. Likes, comments and comment deletions carry
 * their bean as JSON, which fromJson turns into an object; a null result returns without any
 * update. A missing dynamicId or memberId extra reads as 0.
 */
package com.rendalia.tianmi.main.dynamic.listall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.others.fromJson

/*
广播接收器, 用广播刷新信息
1. 动态点赞反馈
2. 评价动态反馈
3. 删除动态反馈
4. 删除评论反馈
5. 搭讪刷新
* */
class DynaAllFunctionFragResultReceiverClosure2x1 internal constructor(private val frag: DynaAllFunctionFrag) : BroadcastReceiver() {

    /**
     * LocalBroadcastManager delivers on the main thread; the receiver holds frag strongly until
     * onDestroyView unregisters it.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.rendalia.tianmi.actionDynamicDetailsLike" -> {
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                val item = fromJson(intent.getStringExtra("praiseBean"), DynamicPraise::class.java)
                    ?: return
                frag.viewModel.updateLikeList(dynamicId, item, true)
            }
            "com.rendalia.tianmi.actionDynamicCommentDelete" -> {
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                val deleteComment = fromJson(intent.getStringExtra("deleteCommentBean"), DynamicComment::class.java)
                    ?: return
                frag.viewModel.updateCommentDeleteList(dynamicId, deleteComment)
            }

            "com.rendalia.tianmi.actionDynamicComment" -> {
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                val comment = fromJson(intent.getStringExtra("commentBean"), DynamicComment::class.java)
                    ?: return
                frag.viewModel.updateCommentList(dynamicId, comment)
            }
            "com.rendalia.tianmi.actionDynamicDelete" -> {
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                // The id is passed as a string, so 42 becomes "42".
                frag.viewModel.deleteUpdate(dynamicId.toString())
            }
            "com.rendalia.tianmi.actionChatupHomeRefresh" -> {
                val memberId = intent.getIntExtra("memberId", 0)
                // Reads the memberId extra that requestChatUp attaches to this action.
                frag.viewModel.pushChatUp(memberId)
            }
        }
    }
}
