/*
 * Keeps the one-to-one call alive when the app leaves the screen. It watches the whole app's
 * lifecycle. When the app goes to the background during a connected or preparing call, the started
 * service becomes a foreground service with a silent, ongoing notification. When the app comes
 * back, it drops that foreground state. The companion's instance links outside callers to the
 * running service. It exists only between onCreate and onDestroy.
 */
package com.rendalia.tianmi.main.t1v1.keeplive

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.t1v1.T1v1StatusInfo
import com.rendalia.tianmi.main.t1v1.T1v1Controller
import com.rendalia.tianmi.sdk.zego.ZegoLiveManager
import com.rendalia.tianmi.tools.others.log

class T1v1Service : Service() {

    private var zegoLiveManager: ZegoLiveManager? = null

    companion object {
        const val FOREGROUND_ID = 1999
        /**
         * Null while no service exists, so the companion's stopForeground does nothing then.
         */
        private var instance: T1v1Service? = null

        /**
         * This is a plain startService. The service only becomes foreground later, from the
         * background observer.
         */
        fun start(context: Context) {
            context.startService(Intent(context, T1v1Service::class.java))
        }

        //不用stopService，只停前台
        fun stopForeground() {
            // Passing true also removes the notification, but the service keeps running.
            instance?.stopForeground(true)
        }

        fun stop(context: Context) {
        }
    }

    /**
     * 构建通知
     */
    private val notification: Notification
        get() {
            // A new notification is built on each access. Reading channelId creates the channel
            // the first time.
            val notificationBuilder =
                NotificationCompat.Builder(this, channelId).apply {
                    setContentTitle(getString(R.string.fore_service))
                    setContentText(getString(R.string.fore_desc))
                    val intent = Intent(this@T1v1Service, T1v1Service::class.java)
                    intent.action = "NULL"
                    setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    setSmallIcon(R.mipmap.ic_launcher)
                    setNotificationSilent()
                    // Ongoing means the user cannot swipe it away while the service is in the
                    // foreground.
                    setOngoing(true)
                }
            return notificationBuilder.build()
        }

    override fun onCreate() {
        super.onCreate()
        instance = this
        log("T1v1Service onCreate")
        // ProcessLifecycleOwner sends ON_START and ON_STOP for the app as a whole, not for this
        // service.
        ProcessLifecycleOwner.get().lifecycle.addObserver(t1v1LifecycleObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        log("T1v1Service onDestroy")
        // Removed here so lifecycle callbacks no longer reach a destroyed service.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(t1v1LifecycleObserver)
        stopForeground(true)
        zegoLiveManager = null
        instance = null
    }

    private val t1v1LifecycleObserver = object : LifecycleObserver {
        //前台
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onEnterForeground() {
            log("T1v1LifecycleObserver onEnterForeground")
            stopForeground(true)
        }

        //后台
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onEnterBackground() {
            // If the status value is null, both checks below are false and the service stays in
            // the background.
            T1v1Controller.t1v1Status.value.let {
                log("T1v1LifecycleObserver onEnterBackground $it")
                // Only these two call states promote the service. Any other status leaves it
                // unprotected in the background.
                if ((it?.callStatus == T1v1StatusInfo.T1v1_STATUS_CONNECTED) || (it?.callStatus == T1v1StatusInfo.T1v1_STATUS_PREPARING)) {
                    startForeground(FOREGROUND_ID, notification)
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Binding is not supported; the service is used only through startService.
        return null
    }

    /**
     * 通知渠道ID
     */
    private val channelId: String by lazy {
        // The same id is returned on every API level. Below Android O, no channel is created.
        val id = "ForegroundService" // The id of the channel.

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is high importance, but badge, vibration and lights are turned off, and
            // the notification itself is silent.
            val importance = NotificationManager.IMPORTANCE_HIGH // The user-visible importance level of the channel.
            val mChannel = NotificationChannel(id, getString(R.string.fore_service), importance)
            mChannel.setShowBadge(false)
            mChannel.enableVibration(false)
            mChannel.enableLights(false)
            val notificationManager: NotificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(mChannel)
        }
        id
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on every start() call and re-reads the manager each time. The reference is cleared
        // in onDestroy.
        zegoLiveManager = ZegoLiveManager.get()
        return super.onStartCommand(intent, flags, startId)
    }

}
