/*
 * Fetches the server's version info to decide whether to show an update dialog and whether the app
 * runs in pure mode. launcherCheck stores the fetched info in currentVersion, which isPureVersion
 * and isPureChannel read, so appPureMode stays false until one check has succeeded.
 * loadConfigStatus starts launcherCheck lazily on first access and becomes true once start-up may
 * move on. getAppVersionInfo repeats the request for a later check without storing the result.
 */
package com.rendalia.tianmi.main.home.tools

import android.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.personal.VersionInfoBean
import com.rendalia.tianmi.main.home.updateversion.UpdateAppVersionDialogFragment
import com.rendalia.tianmi.main.personal.account.SpManager
import com.rendalia.tianmi.tools.others.AppUtils
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.log

object UpdateAppHpUtils {
    /**
     * This holds the last info stored by launcherCheck. While it is null, both pure checks return
     * false.
     */
    private var currentVersion: VersionInfoBean? = null

    val appPureMode: Boolean
        /**
         * JvmName keeps the Java getter named appPureMode. Each read recomputes through
         * getAppPureMode, so the value follows currentVersion and the account flag.
         */
        @JvmName("appPureMode") get() = getAppPureMode()

    /**
     * The start-up version check (launcherCheck), run when the launcher first observes this;
     * true once it has passed (the update dialog, if any, dismissed).
     */
    val loadConfigStatus: LiveData<Boolean> by lazy {
        // The value is only ever set to true. If no activity is on top, or the request fails and
        // the user does not retry, it stays unset.
        MutableLiveData<Boolean>().also { status -> launcherCheck { status.value = true } }
    }
    private fun isPureVersion(): Boolean {
        return currentVersion?.run {
            // 例如 当前版本号是1.1.0 服务器上审核的版本是1.1.0 那么免审核包版本号就是1.1.1
            AppUtils.getVersionCode() > versionNum
        } ?: false
    }

    private fun isPureChannel(): Boolean {
        return currentVersion?.run {
            isCheckChannel == 1
        } ?: false
    }

    fun getAppPureMode(): Boolean {
        log("UpdateAppHpUtils appPureMode isPureVersion ${isPureVersion()}" +
                " isPureChannel ${isPureChannel()} isPureAccount ${SpManager.isPureAccount()}")
        // The channel is checked first. If isCheckChannel is not 1, or no info has been loaded
        // yet, the result is false whatever the account or version say.
        return if (!isPureChannel()) {
            // 后台返回的渠道不走免审核包 直接返回false
            false
        } else {
            // Inside a pure channel, either a pure account or a build newer than the server
            // version is enough.
            SpManager.isPureAccount() ||
                    isPureVersion()
        }
    }

    // 启动时检查版本：有新版本则弹更新框，否则继续下一步；请求失败时可重试或退出
    fun launcherCheck(nextStep: () -> Unit) {
        // With no top activity, the check stops quietly and nextStep is never called.
        val top = Activities.get().top ?: return
        api.requestAppVersion()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<VersionInfoBean>(top) {
                override fun onNext(t: VersionInfoBean) {
                    // The info is stored before the comparison, so appPureMode reflects this
                    // response whether or not an update is offered.
                    currentVersion = t
                    // An update is offered only when the server versionNum is strictly above the
                    // local version code. An equal or lower number goes straight to nextStep.
                    if (t.versionNum > AppUtils.getVersionCode()) {
                        // Null text fields become empty strings before they are passed to
                        // newInstance.
                        val versionNo = t.versionNo ?: ""
                        val minVersion = t.minVersion ?: ""
                        val remark = t.remark ?: ""
                        val title = t.title ?: ""
                        val linkUrl = t.linkUrl ?: ""
                        UpdateAppVersionDialogFragment.newInstance(
                            versionNo,
                            minVersion, remark, title, linkUrl
                        )
                            .setCallback(object : UpdateAppVersionDialogFragment.Callback {
                                override fun onDismiss() {
                                    // Start-up continues only after the update dialog is
                                    // dismissed.
                                    nextStep()
                                }
                            })
                            .show(top.supportFragmentManager)
                    } else {
                        nextStep()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    //请求失败
                    val top = Activities.get().top ?: return
                    // The dialog cannot be cancelled, so the user must either retry, which reruns
                    // launcherCheck with the same nextStep, or close every activity.
                    AlertDialog.Builder(top)
                        .setTitle("网络连接失败")
                        .setCancelable(false)
                        .setPositiveButton("重试") { _, _ ->
                            launcherCheck(nextStep)
                        }
                        .setNegativeButton("退出应用") { _, _ ->
                            Activities.get().finishAll()
                        }
                        .create()
                        .show()
                }
            })
    }

    /**
     * This makes the same request and shows the same dialog as launcherCheck, but currentVersion
     * stays unchanged. The callback runs only after an update dialog is dismissed and never when
     * no update is available. Errors get only ObserverAdapter's own handling.
     */
    fun getAppVersionInfo(callback: () -> Unit = {}) {
        val top = Activities.get().top ?: return
        api.requestAppVersion()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<VersionInfoBean>(top) {
                override fun onNext(t: VersionInfoBean) {
                    if (t.versionNum > AppUtils.getVersionCode()) {
                        val versionNo = t.versionNo ?: ""
                        val minVersion = t.minVersion ?: ""
                        val remark = t.remark ?: ""
                        val title = t.title ?: ""
                        val linkUrl = t.linkUrl ?: ""
                        UpdateAppVersionDialogFragment.newInstance(
                            versionNo,
                            minVersion, remark, title, linkUrl
                        )
                            .setCallback(object : UpdateAppVersionDialogFragment.Callback {
                                override fun onDismiss() {
                                    callback()
                                }
                            })
                            .show(top.supportFragmentManager)
                    }
                }
            })
    }
}
