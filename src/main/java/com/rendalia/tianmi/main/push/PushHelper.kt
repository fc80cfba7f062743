/*
 * Wraps the cloud push service: registering the device channel, binding and unbinding a user
 * account with one delayed retry, and asking once for notification permission. Every public method
 * checks the private launch flag first and does nothing while it is false. bindAccount and
 * unbindAccount share one pending retry timer, so starting either cancels a retry still waiting
 * from the other. The reminder dialog saves its answer in shared preferences, which stops it from
 * showing again.
 */
package com.rendalia.tianmi.main.push

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.spReadBoolean
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object PushHelper {

    /**
     * Gate checked by every method here; nothing in this object assigns it, so its initial value
     * decides whether any push work runs.
     */
    private var launch = false

    /**
     * Initialises the push SDK with the key and secret from PushConstants, then registers this
     * device; success and failure of registration are only logged, with no retry.
     */
    fun initCloudChannel(context: App) {
        if(launch){
            PushServiceFactory.init(PushInitConfig.Builder().application(context)
                    .appKey(PushConstants.appKey)
                    .appSecret(PushConstants.appSecret)
                    .build())
            val pushService = PushServiceFactory.getCloudPushService()
            pushService.register(context, object : CommonCallback {
                override fun onSuccess(response: String?) {
                    log("AliPush init cloudchannel success")
                }

                override fun onFailed(errorCode: String, errorMessage: String) {
                    log("AliPush init cloudchannel failed -- errorcode:$errorCode -- errorMessage:$errorMessage")
                }
            })
        }
    }
    /**
     * Pending retry timer shared by bindAccount and unbindAccount; keeping it lets a newer call
     * dispose a retry that has not fired yet, so at most one retry is queued.
     */
    private var delayTask: Disposable? = null
    /**
     * Binds uid to this device's push channel. On failure it schedules one more attempt after five
     * seconds with retry = false, so the retry cannot chain further; error code 20101 is not
     * retried.
     */
    fun bindAccount(uid: String, retry: Boolean = true) {
        if(launch){
            log("AliPush bind account $uid  [retry:$retry]")
            // Cancels any queued retry, including one left by unbindAccount, so an older attempt
            // cannot fire after this newer request.
            delayTask?.dispose()
            PushServiceFactory.getCloudPushService().bindAccount(uid, object : CommonCallback {
                override fun onSuccess(s: String) {
                    log("AliPush bind account success $uid $s")
                }

                override fun onFailed(errorCode: String, errorMsg: String) {
                    log("AliPush bind account onFailed $uid errorCode $errorCode errorMsg $errorMsg ")
                    // A failure with code 20101, or any failure of the retry call itself, ends
                    // here with only the log line.
                    if (errorCode != "20101" && retry) {
                        delayTask?.dispose()
                        // The timer waits on the IO scheduler and emits on the main thread, so the
                        // retry starts from main; its Disposable is kept so a later call can
                        // cancel it.
                        delayTask = Observable.timer(5, TimeUnit.SECONDS).subscribeOnIO().observeOnMain()
                                .doOnNext {
                                    log("AliPush bind account retry $uid ")
                                    // Example: the first call fails with any code other than 20101
                                    // at t=0, this runs at t=5s with retry=false, and if that
                                    // fails too nothing more is scheduled.
                                    bindAccount(uid, false)
                                }
                                .subscribe()
                    }
                }
            })
        }
    }

    /**
     * uid is used only in the log lines, since the SDK unbind call takes no account. Unlike
     * bindAccount, a failed first attempt is retried once after five seconds whatever the error
     * code.
     */
    fun unbindAccount(uid: String, retry: Boolean = true) {
        if(launch){
            log("AliPush unbind account $uid  [retry:$retry]")
            // Same cancel of a queued bind or unbind retry as in bindAccount.
            delayTask?.dispose()
            PushServiceFactory.getCloudPushService().unbindAccount(object : CommonCallback {
                override fun onSuccess(s: String) {
                    log("AliPush unbind account success $uid $s")
                }

                override fun onFailed(errorCode: String, errorMsg: String) {
                    log("AliPush unbind account onFailed $uid errorCode $errorCode errorMsg $errorMsg ")
                    if (retry) {
                        delayTask?.dispose()
                        delayTask = Observable.timer(5, TimeUnit.SECONDS).subscribeOnIO().observeOnMain()
                                .doOnNext {
                                    log("AliPush unbind account retry $uid ")
                                    unbindAccount(uid, false)
                                }
                                .subscribe()
                    }
                }
            })
        }
    }


    /**
     * Preferences folder that holds KEY_REMIND.
     */
    const val FOLDER = "push"

    /**
     * 是否已提醒开启通知权限
     */
    const val KEY_REMIND = "remind_permission"

    /**
     * Shows the dialog only while notifications are disabled and KEY_REMIND is still false. Either
     * button sets the flag to true, so later calls skip the dialog even if permission stays off;
     * when notifications are already enabled the flag is left unchanged.
     */
    fun remindOpenNotification(context: Context) {
        if(launch){
            val manager = NotificationManagerCompat.from(context)
            val isNotificationOpen = manager.areNotificationsEnabled()
            log("AliPush remindOpenNotification isNotificationOpen $isNotificationOpen ")
            if (!isNotificationOpen) {
                // defaultValue false means a fresh install counts as not yet reminded.
                val hasRemind = spReadBoolean(key = KEY_REMIND, folder = FOLDER, defaultValue = false)
                log("AliPush remindOpenNotification hasRemind $hasRemind ")
                if (!hasRemind) {
                    // setCancelable(false) forces a button choice, so answering the dialog always
                    // writes the flag.
                    AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setCancelable(false)
                            .setMessage("开启应用通知开关避免漏收消息")
                            .setPositiveButton("好的") { _, _ ->
                                openNotificationPermission(context)
                                spWrite(key = KEY_REMIND, folder = FOLDER, value = true)
                            }
                            .setNegativeButton("不需要") { _, _ ->
                                spWrite(key = KEY_REMIND, folder = FOLDER, value = true)
                            }
                            .show()
                }
            }
        }

    }


    /**
     * Tries the per-app notification settings screen first and, if that throws, falls back to the
     * app details settings screen.
     */
    private fun openNotificationPermission(context: Context) {
        if(launch){
            try {
                val localIntent = Intent()
                //直接跳转到应用通知设置的代码
                if (Build.VERSION.SDK_INT >= 26) {
                    // The action and these extras are set only on API 26 and above; on older
                    // versions the intent carries just the app_package and app_uid extras added
                    // next.
                    localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    localIntent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    localIntent.putExtra("android.provider.extra.CHANNEL_ID", context.applicationInfo.uid)
                }
                localIntent.putExtra("app_package", context.packageName)
                localIntent.putExtra("app_uid", context.applicationInfo.uid)
                context.startActivity(localIntent)
            } catch (e: Exception) {
                // Any exception from building or starting the first intent leads here.
                e.printStackTrace()
                //出现异常则跳转到应用详情设置界面
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // A package URI naming this app tells the details screen which app to show.
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
        }

    }

}
