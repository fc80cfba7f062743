/*
 * Takes the push callbacks that both the receiver and the intent service in this package forward,
 * and logs them. Only onNotification goes further and posts a system notification. That path drops
 * the push while the app is in the foreground. Otherwise it takes the large icon from the extraMap
 * key appIcon, loaded by Glide on an IO thread with the launcher icon as fallback, then posts from
 * the UI thread. The shared id counter gives each notification its own slot.
 */
package com.rendalia.tianmi.main.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.bumptech.glide.Glide
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppLifecycle
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.runOnUIThread

object AliPushHandler {
    /**
     * Read and changed only in showNotification; it starts again at 2500 whenever the process
     * restarts, so ids can repeat across restarts.
     */
    var id = 2500

    fun onNotificationOpened(context: Context?, title: String?, summary: String?, extraMap: String?) {
        log("AliPush onNotificationOpened title $title summary $summary extraMap $extraMap")
    }

    fun onNotificationRemoved(context: Context?, messageId: String?) {
        log("AliPush onNotificationRemoved messageId $messageId")
    }

    fun onNotification(context: Context?, title: String?, summary: String?, extraMap: Map<String, String>?) {
        log("AliPush onNotification title $title summary $summary extraMap $extraMap")
        // A null title or summary becomes an empty string before the notification is built.
        showNotification(title ?: "", summary ?: "", extraMap)
    }

    fun onMessage(context: Context?, cPushMessage: CPushMessage?) {
        log("AliPush onMessage cPushMessage ${cPushMessage?.messageId} ${cPushMessage?.title} ${cPushMessage?.content}")
    }

    fun onNotificationClickedWithNoAction(context: Context?, title: String?, summary: String?, extraMap: String?) {
        log("AliPush onNotificationClickedWithNoAction title $title summary $summary extraMap $extraMap")
    }

    fun onNotificationReceivedInApp(
            context: Context?,
            title: String?,
            summary: String?,
            extraMap: Map<String, String>?,
            openType: Int,
            openActivity: String?,
            openUrl: String?
    ) {
        log("AliPush onNotificationReceivedInApp title $title summary $summary extraMap $extraMap openType $openType openActivity $openActivity openUrl $openUrl ")
    }

    private fun showNotification(contentTitle: String, contentText: String, extraMap: Map<String, String>?) {
        // While the app is in the foreground the push is only logged and no system notification
        // appears.
        if (AppLifecycle.isForeground()) {
            log("AliPush cancel display notification by app in foreground")
            return
        }
        // A missing map, a missing key and an empty value all lead to the launcher icon, decoded
        // at once on the calling thread.
        val iconUrl = extraMap?.get("appIcon") ?: ""
        if (iconUrl.isEmpty()) {
            showNotification(contentTitle, contentText, BitmapFactory.decodeResource(getAppContext().resources, R.mipmap.ic_launcher), extraMap)
        } else {
            // Captures the object so the UI-thread lambda can reach the four-argument overload.
            val context = this
            runOnIOThread {
                var icon: Bitmap? = try {
                    // submit().get() blocks until Glide finishes, which is why this runs on the IO
                    // thread; any exception is logged and gives null.
                    Glide.with(getAppContext()).asBitmap().load(iconUrl).submit().get()
                } catch (e: Exception) {
                    log("AliPush load icon failed $e")
                    null
                }
                if (icon == null) {
                    icon = BitmapFactory.decodeResource(getAppContext().resources, R.mipmap.ic_launcher)
                }
                // Building and posting go back to the UI thread with the loaded or fallback icon.
                runOnUIThread {
                    context.showNotification(contentTitle, contentText, icon, extraMap)
                }
            }
        }
    }

    /**
     * Builds and posts one notification on the channel notify; a null largeIcon is left off, so
     * only the small icon shows.
     */
    internal fun showNotification(contentTitle: String, contentText: String, largeIcon: Bitmap?, extraMap: Map<String, String>?) {
        log("AliPush showNotification [$id][${Build.VERSION.SDK_INT}][${Build.VERSION_CODES.O}] contentTitle $contentTitle contentText $contentText ${largeIcon?.byteCount} extraMap $extraMap")
        val notificationChannelId = "notify"
        val builder = NotificationCompat.Builder(getAppContext(), notificationChannelId)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon)
        }
        builder.setContentTitle(contentTitle)
        builder.setContentText(contentText)
        builder.setSubText("") //设置通知集合的子标题
        builder.setAutoCancel(true)
        builder.setTicker(contentText)
        builder.priority = NotificationCompat.PRIORITY_HIGH //设置该通知优先级
        // The time shown is one second after the moment of building.
        builder.setWhen(System.currentTimeMillis() + 1000)
        builder.setOngoing(true) // 设置为一个正在进行中的通知
        builder.setDefaults(Notification.DEFAULT_SOUND) // 使用用户默认的通知声音
        //设置通知的点击行为：这里启动一个 app
        val activity = Intent(getAppContext(), IndexActivity::class.java)
        // Together these flags clear the app's existing task on tap and start IndexActivity as the
        // new root.
        activity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        specialTreatment(extraMap)
        // Request code 0 and an equal intent each time, so every notification shares one
        // PendingIntent.
        val pendingIntent = PendingIntent.getActivity(getAppContext(), 0, activity, 0)
        builder.setContentIntent(pendingIntent)
        val notificationManager = getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; creating a channel id that already exists does not
        // replace it, so repeated calls keep the first one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(notificationChannelId, notificationChannelId, NotificationManager.IMPORTANCE_DEFAULT))
        }
        log("AliPush showNotification notify to display ")
        // 每个通知使用递增的唯一 id，避免互相覆盖
        notificationManager.notify(id++, builder.build())
    }

    private fun specialTreatment(extraMap: Map<String, String>?) {
    }
}
