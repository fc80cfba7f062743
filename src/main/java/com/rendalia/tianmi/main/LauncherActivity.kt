/*
 * Routes each app launch to the right first screen. onCreate runs prepare, which ends this
 * instance when an existing task should just come back to the front. It then waits for the OSS
 * config LiveData to be non-null, and after that for the update-config status to turn true. toMain
 * then sends the user to login when there is no session. Otherwise it runs initSDKS and a server
 * gender check, and the result picks the home screen, the gender-input flow or a push target.
 */
package com.rendalia.tianmi.main

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.AppHelper
import com.rendalia.tianmi.basic.OSSConfigLoader
import com.rendalia.tianmi.basic.PermissionUtil
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.databinding.ActivityLauncherBinding
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.home.tools.AppUpdateUtil
import com.rendalia.tianmi.main.personal.account.LoginUtil
import com.rendalia.tianmi.main.personal.account.login.edit.ABTestHelper
import com.rendalia.tianmi.main.personal.account.login.phone.LoginTypesActivity
import com.rendalia.tianmi.main.t1v1.T1v1Controller
import com.rendalia.tianmi.main.t1v1.T1v1QuickMatchHelper
import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.sdk.location.LocationHelper
import com.rendalia.tianmi.sdk.rong.RongIMManager2
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.tools.DataRangerHelper
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.tools.resdownload.AsyncResHelper
import com.tencent.bugly.crashreport.CrashReport

class LauncherActivity : PureBaseActivity() {

    private val binding by lazy {
        ActivityLauncherBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Util.log("LauncherActivity onCreate")
        prepare()
        App.initialize()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            ViewUtil.updateSystemWindowInsetsTop(insets.systemWindowInsets.top)
            insets
        }

        // Nothing starts until the config emits a non-null value. Null emissions are ignored, so a
        // stalled config load keeps the user on this screen.
        OSSConfigLoader.config.observe(this, Observer {
            if(it!=null){
                T1v1QuickMatchHelper.onAppReopen()
                LocationHelper.init(this, true)
                AsyncResHelper.initializeCheck()
                // toMain runs on every true emission of loadConfigStatus, not just the first one.
                AppUpdateUtil.loadConfigStatus.observe(this, Observer {
                    if (it) {
                        toMain()
                    }
                })
            }
        })
    }

    fun toMain() {
        val token = LoginUtil.getUToken()
        val selfId = Util.self().id
        // A session needs both a non-empty token and a positive self id. For example, a stored
        // token with id 0 still goes to the login screen.
        if (token.isNotEmpty() && selfId > 0) {
            initSDKS {
                LoginUtil.requestUserRealGender(api2, selfId) { code, bean ->
                    if (code == -1) {
                        AlertDialog.Builder(this).setTitle("网络连接失败.")
                            .setCancelable(false)
                            .setPositiveButton("重试") { _, _ ->
                                toMain()
                            }
                            .setNegativeButton("退出应用") { _, _ ->
                                Activities.get().finishAll()
                            }.create().show()
                    }
                    else if (code != 1 && code != 2) {
                        // Any code other than -1, 1 or 2 leads to the gender-input flow, seeded
                        // with a LoginDataBean built from the returned bean.
                        ABTestHelper.loginInputGender(this, "Launcher",
                                LoginDataBean.from(bean))
                        finish()
                    }
                    else {
                        // A pending push payload takes priority over the home screen.
                        // tryProcessPushIntent has already finished this activity when it returns
                        // true.
                        if (tryProcessPushIntent())
                            return@requestUserRealGender
                        IndexActivity.start(this)
                        finish()
                    }
                }
            }
        } else {
            val login = Intent(this, LoginTypesActivity::class.java)
                    .putExtra("fromLauncher", true)
            startActivity(login)
            finish()
        }
    }

    /**
     * On the stored-flag path, callback runs after the IMEI and OAID requests. On the permission
     * path it runs before them, and either way it does not wait for the grant result.
     */
    private fun initSDKS(callback: () -> Unit) {
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        CrashReport.setUserId(Util.self().id.toString())
        RongIMManager2.login()
        T1v1Controller.initIMCallback()
        AppHelper.initShuMei(application)
        //如果已经申请过了READ_PHONE_STATE，直接调用
        if (Util.spReadBoolean("requested_read_phone_state_permission", false)) {
            DataRangerHelper.init(application)
            DataRangerHelper.bindUser(Util.self().id.toString())
            App.getInstance().requestIMEI()
            App.getInstance().requestOAID()
            callback()
        }
        else {
            requireReadPhoneStatePermission {
                callback()
                DataRangerHelper.init(application)
                DataRangerHelper.bindUser(Util.self().id.toString())
                App.getInstance().requestIMEI()
                App.getInstance().requestOAID()
            }
            // The flag is written as soon as the request is issued, not inside the result
            // callback. Later launches therefore skip the prompt whether or not it was granted.
            Util.spWrite("requested_read_phone_state_permission", true)
        }

    }

    /**
     * next receives the grant result. When the channel contains "ttmy" and timySh is set, it gets
     * false with no prompt. initSDKS ignores this Boolean.
     */
    @SuppressLint("MissingPermission")
    private fun requireReadPhoneStatePermission(next: (Boolean) -> Unit) {
        //ttmy渠道审核包跳过READ_PHONE_STATE权限申请
        if (App.getInstance().channel.contains("ttmy") && AppConfigs.get().timySh)
            next(false)
        else
            PermissionUtil.requestPermissions(lifecycle, arrayOf(android.Manifest.permission.READ_PHONE_STATE)) {
                next(it)
            }
    }

    private fun prepare() {
        // The activity is removed first and added back only if it survives the checks below.
        Activities.get().remove(this)
        val data = intent.data
        //如果参数来自外部并且当前已有页面，则拉起前台
        if (data != null && data.getQueryParameter("from") != null) {
            Activities.get().top?.run {
                val am: ActivityManager = this@LauncherActivity.getSystemService(ACTIVITY_SERVICE) as ActivityManager
                am.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME)
                this@LauncherActivity.finish()
                return
            }
        }

        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was resumed instead of freshly
        // started, so this extra launcher closes.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        Activities.get().add(this)
    }


    /**
     * Logs every extra key first. Returns true only for a non-null, non-empty "appData" string,
     * which is passed on to IndexActivity.
     */
    fun tryProcessPushIntent(): Boolean {
        intent.extras?.run {
            keySet()?.forEach {
                Util.log("LauncherActivity tryProcessPushIntent keysInfo ${it} ${intent.extras?.get(it)}")
            }
        }
        val appData = intent.extras?.getString("appData")


        Util.log("LauncherActivity tryProcessPushIntent appData $appData   == ${intent.extras?.keySet()?.size}")
        if (appData != null && appData.isNotEmpty()) {
            IndexActivity.startWithPushIntent(this, appData)
            finish()
            return true
        }
        return false
    }

}
