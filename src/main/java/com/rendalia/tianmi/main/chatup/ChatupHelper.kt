/*
 * Keeps a timed, per-user hide flag and turns chat-up error codes into dialogs on the top
 * activity. mark adds a user id to a shared set and posts a main-looper message whose what is that
 * id. When that message fires after the hide time, the handler removes the id, so isMarkHide is
 * true only in between. processChatUpError ignores any code it does not list.
 */
package com.rendalia.tianmi.main.chatup

import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.Constants
import com.rendalia.tianmi.main.WebJSActivity
import com.rendalia.tianmi.main.personal.newguide.GirlNewGuideDialogFragment
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.widgets.dialog.AlertDialog as AlertDialogX

object ChatupHelper {
    /*
    * 打招呼 界面隐藏时间
    * */
    private val sysHideTime: Long by lazy {
        AppConfigs.get().chatUpHideTime*1000L
    }

    private val hideRefers = HashSet<Int>()

    private val handler = Handler(Looper.getMainLooper()) { message ->
        hideRefers.remove(message.what)
        true
    }

    /**
     * 标记某个用户的打招呼按钮暂时隐藏
     */
    fun mark(uId: Int) {
        // A zero hide time disables marking.
        if (sysHideTime == 0L) return
        // Cancelling the pending message restarts the timer on a repeat mark, so an older message
        // cannot clear the id early.
        handler.removeMessages(uId)
        hideRefers.add(uId)
        handler.sendEmptyMessageDelayed(uId, sysHideTime)
    }

    fun isMarkHide(uId: Int): Boolean {
        return hideRefers.contains(uId)
    }

    fun processChatUpError(code: Int, memberId: Int?) {
        val activity = Activities.get().getTop() ?: return

        when (code) {
            20005 -> {
                if (memberId != null) {
                    ChatupDialog(activity, 1).show(memberId) {
                        if(it){
                            LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("com.rendalia.tianmi.actionChatupHomeRefresh").putExtra("memberId",memberId))
                        }
                    }
                }
            }
            20009 -> {
                AlertDialogX.Builder(activity).run {
                    setMessage("当前剩余搭讪数量不足")
                    setPositiveButton("完成新人任务，秒得搭讪数量") { _, _ ->
                        if (Util.self().gender == 2) {
                            GirlNewGuideDialogFragment.newInstance().show(activity.supportFragmentManager)
                        }
                    }
                    create()
                }.show()
            }
            20010 -> {
                AlertDialogX.Builder(activity).run {
                    setMessage("当前剩余搭讪数量不足")
                    setPositiveButton("如何提升搭讪数量？") { _, _ ->
                        WebJSActivity.start(activity, Constants.urlHeartLevel, "心动等级")
                    }
                    create()
                }.show()
            }
        }
    }
}
