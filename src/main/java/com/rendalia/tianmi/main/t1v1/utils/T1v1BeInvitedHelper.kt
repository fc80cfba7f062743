/*
 * Posts a high-importance notification for a call invite that arrives while the app is in the
 * background. When the user returns, it opens T1v1Activity to answer an invite that is still
 * waiting. The invite's state comes from the shared T1v1ViewModel. The notification uses one fixed
 * id, so a new invite replaces the previous one and clearT1v1Notification removes it.
 */
package com.rendalia.tianmi.main.t1v1.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.bean.t1v1.T1v1StatusInfo
import com.rendalia.tianmi.main.LauncherActivity
import com.rendalia.tianmi.main.t1v1.T1v1Activity
import com.rendalia.tianmi.main.t1v1.T1v1ViewModel
import com.rendalia.tianmi.tools.others.appContext

/**
 * An invite that arrives while the app is in the background: a notification, and the answer screen
 * once the user comes back while the invite still waits.
 */
object T1v1BeInvitedHelper {

    private const val NOTIFICATION_ID = 1998
    private const val CHANNEL_ID = "T1v1Invite"

    fun notifyBeInvited(memberId: Int, callType: Int) {
        val manager = NotificationManagerCompat.from(appContext)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O onward; creating a channel that already exists
            // does not duplicate it.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "1v1", NotificationManager.IMPORTANCE_HIGH))
        }
        // The tap opens LauncherActivity rather than the call screen; the waiting invite is picked
        // up later by tryProcessT1v1InviteWhenUserEnterApp.
        val intent = Intent(appContext, LauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val notification = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(if (callType == T1v1StatusInfo.CALL_TYPE_AUDIO) "语音通话邀请" else "视频通话邀请")
            .setContentText("有人邀请你通话，点击接听")
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(appContext, memberId, intent, PendingIntent.FLAG_IMMUTABLE))
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    /** On return to the app: an invite still waiting for this user opens the answer screen. */
    fun tryProcessT1v1InviteWhenUserEnterApp() {
        val viewModel = T1v1ViewModel.get()
        val status = viewModel.t1v1Status.value ?: return
        // Continues only while the call is waiting and selfSender is exactly false; a null
        // selfSender also stops here.
        if (status.callStatus != T1v1StatusInfo.T1v1_STATUS_WAITING || viewModel.selfSender != false) return
        if (status.callSource == T1v1StatusInfo.T1v1_SOURCE_MATCH) return
        if (Activities.get().contains(T1v1Activity::class.java)) return
        clearT1v1Notification()
        // The notification is cancelled before the null checks, so an invite missing memberId or
        // callType clears it without opening anything. Without a top activity, the app context
        // starts the screen.
        T1v1Activity.startForBeInvited(Activities.get().top ?: appContext, status.memberId ?: return, status.callType ?: return)
    }

    fun clearT1v1Notification() {
        NotificationManagerCompat.from(appContext).cancel(NOTIFICATION_ID)
    }
}
