/*
 * Bridges heartbeat and IM channels to the 1v1 call state held by T1v1ViewModel. initialize
 * registers three listeners. Call info from heartbeats and from IM peer messages is forwarded to
 * notifyT1v1StatusInfoChanged, and a fake group invite opens T1v1Activity while the app is in the
 * foreground. Recent raw Rong messages carrying a VvCallMessage show a toast and reset the status
 * to NONE. A WAITING status that arrives while the view model holds no status is also reported as
 * a received invite.
 */
package com.rendalia.tianmi.main.t1v1

import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.AppLifecycle
import com.rendalia.tianmi.bean.hearbeat.HeartbeatInfo
import com.rendalia.tianmi.bean.im.IMRespDataInfo
import com.rendalia.tianmi.bean.t1v1.T1v1FakeGroupInvite
import com.rendalia.tianmi.bean.t1v1.T1v1StatusInfo
import com.rendalia.tianmi.main.home.tools.UpdateAppHpUtils
import com.rendalia.tianmi.main.letter.template.VvCallMessage
import com.rendalia.tianmi.main.personal.account.OnlineHeartbeatHelper
import com.rendalia.tianmi.main.t1v1.utils.T1v1ReportHelper
import com.rendalia.tianmi.sdk.rong.RongIMManager2
import com.rendalia.tianmi.sdk.rong.msg.RongIMMessageHelper
import com.rendalia.tianmi.sdk.rong.msg.listeners.IMReceiveMessageListenerAdapter
import com.rendalia.tianmi.tools.logger.LiveLogManager
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.isNullOrZero
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.logE
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast

import io.rong.imlib.model.Message

object T1v1IMHelper {
    /**
     * Resolved on first access, which happens inside a listener callback rather than in
     * initialize.
     */
    private val viewModel by lazy { T1v1ViewModel.get() }

    /**
     * No call state reaches the view model until this has registered the listeners.
     */
    fun initialize() {
        OnlineHeartbeatHelper.registerHeartbeatListener(heartbeatListener)
        RongIMMessageHelper.register(imHandler)

        RongIMManager2.registerMessageReceiveListener(imHandler2)
    }

    private val heartbeatListener = object : OnlineHeartbeatHelper.Listener{
        override fun onHeartbeat(value: HeartbeatInfo) {
            val callHeartInfo = value.callHeartInfo
            if (callHeartInfo==null) return
            log("t1v1 notifyT1v1StatusInfoChanged update info by heartbeat $callHeartInfo")
            // A WAITING status is reported as an invite received by heartbeat only while the view
            // model has no status; once a status is set, later heartbeats skip the report.
            if (callHeartInfo.callStatus == T1v1StatusInfo.T1v1_STATUS_WAITING && T1v1ViewModel.get().t1v1Status.value==null) {
                T1v1ReportHelper.reportBeInvitedReceivedByHeartbeat(callHeartInfo.memberId)
            }
            LiveLogManager.recordCtrl("t1v1 notifyT1v1StatusInfoChanged by heartbeat $callHeartInfo")
            viewModel.notifyT1v1StatusInfoChanged(callHeartInfo)
        }
    }

    private val imHandler = object : IMReceiveMessageListenerAdapter() {
        override fun on1v1GroupInvite(data: T1v1FakeGroupInvite) {
            runOnUIThread {
                log("t1v1 on1v1GroupInvite isForeground ${AppLifecycle.isForeground} data $data")

                // In the background the invite is dropped, not queued. The top activity is used as
                // the start context when there is one, with appContext as fallback.
                if (AppLifecycle.isForeground) {
                    LiveLogManager.recordUI("T1v1Activity startForBeFakeInvitedVideo by IM on1v1GroupInvite")
                    T1v1Activity.startForBeFakeInvitedVideo(Activities.get().top ?: appContext, data.memberId, data.fakeId, data.videoUrl, data.callPrice)
                }
            }
        }

        override fun onPeerMessage(data: IMRespDataInfo) {
            val callInfo = data.callInfo ?: return
            runOnUIThread {
                // Expired invites are discarded before any report or notification.
                if (filterExpired(callInfo)) return@runOnUIThread

                if (callInfo.callStatus == T1v1StatusInfo.T1v1_STATUS_WAITING && T1v1ViewModel.get().t1v1Status.value==null) {
                    T1v1ReportHelper.reportBeInvitedReceivedByIM(callInfo.memberId)
                }
                LiveLogManager.recordUI("t1v1 notifyT1v1StatusInfoChanged update info by im message $callInfo")
                viewModel.notifyT1v1StatusInfoChanged(callInfo)
            }
        }

        /** 邀请过期时间已过时返回 true，未设置过期时间时不过滤 */
        fun filterExpired(callInfo: T1v1StatusInfo): Boolean {
            if (callInfo.inviteExpireTime.isNullOrZero()) {
                return false
            }
            // With inviteExpireTime 1000 and a current time of 1500 the invite is dropped; at 900
            // it passes.
            return System.currentTimeMillis()>callInfo.inviteExpireTime!!
        }
    }


    /**
     * filterExpired returns true for fresh messages, so only messages sent less than a minute ago
     * reach processClosedMessage. Content that is not a VvCallMessage becomes null and is ignored
     * there.
     */
    private val imHandler2: (Message) -> Unit = {
        if (filterExpired(it)) {
            processClosedMessage(it.content as? VvCallMessage)
        }
    }

    /**
     * A missing or zero sentTime returns false, so such messages are never processed. A message
     * sent 30000 ms ago gives 30000 < 60000 and passes, while one sent 90000 ms ago is skipped.
     */
    private fun filterExpired(message: Message?): Boolean {
        if (message?.sentTime.isNullOrZero()) {
            log("filterExpired sentTime return false")
            return false
        }

        log("filterExpired sentTime [${System.currentTimeMillis() - message!!.sentTime}] ${message?.sentTime} curr ${System.currentTimeMillis()} $message")

        // 应该在1分钟内的消息
        return System.currentTimeMillis() - message!!.sentTime < 1 * 60 * 1000L
    }

    private fun processClosedMessage(data: VvCallMessage?) {
        log("processClosedMessage $data")
        data ?: return

        // isSelf is true when the message names the local user as memberId; it chooses which
        // string of each pair below is used.
        val isSelf = data?.memberId==self().id

        if (data.closeReason == 4 && !isSelf) {
            // 忙线关闭且 memberId 不是自己时忽略
            return
        }

        // For reasons 1, 5, 6 and 7 the first string goes with isSelf, while 2, 3 and 4 test
        // !isSelf, so their first string goes with messages naming another member. Any other
        // reason gives null.
        val str = when (data.closeReason) {
            1 -> {
                if (isSelf) "已取消" else "对方已取消"
            }
            2 -> {
                if (!isSelf) "已拒绝" else "对方已拒绝"
            }
            3 -> {
                if (!isSelf) "未接听" else "对方无应答"
            }
            4 -> {
                if (!isSelf) "忙线未接听" else "对方正忙，请稍后再试"
            }
            5 -> {
                if (isSelf) "余额不足，通话结束" else "对方余额不足，通话结束"
            }
            6 -> {
                if (isSelf) "网络异常，通话中断" else "对方网络异常，通话中断"
            }
            7 -> {
                if (isSelf) "通话结束" else "对方已挂断，通话结束"
            }
            else -> { null }
        }

        // The toast comes before the ignore check, so a message that ignore filters out is still
        // toasted.
        if (!UpdateAppHpUtils.appPureMode) {
            str.showToast()
        }

        // The reset runs on the UI thread, as on the IM peer path.
        runOnUIThread {
            if (ignore(data)) return@runOnUIThread


            LiveLogManager.recordCtrl("t1v1 notifyT1v1StatusInfoChanged update vvCallMessage $str")
            viewModel.notifyT1v1StatusInfoChanged(T1v1StatusInfo.NONE)
        }
    }

    /**
     * Counts the message as stale only when selfSender is exactly false and memberId is the local
     * user; a null selfSender lets the reset go ahead.
     */
    private fun ignore(data: VvCallMessage): Boolean {
        val isSelf = data.memberId == self().id
        if (T1v1ViewModel.get().selfSender == false && isSelf) {
            logE("t1v1 notifyT1v1StatusInfoChanged filter dirty VvCallMessage")

            return true
        }
        return false
    }


}
