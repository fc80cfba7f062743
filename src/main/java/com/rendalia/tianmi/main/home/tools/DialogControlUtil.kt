/*
 * Runs a chain of dialogs on the home activity after login, and each step starts the next one once
 * it finishes. showDialog picks the entry point: a first app open with firstFlag 1 leads to the
 * teen-mode dialog and then the free chat-up dialog. Any other case leads to the daily sign-in
 * reward, then the one-key chat-up reminder, then the battery-optimization request.
 * Shared-preference keys record what was already shown. Every step first checks that the activity
 * is still alive, so a callback that arrives late ends the chain.
 */
package com.rendalia.tianmi.main.home.tools

import android.os.Build
import com.rendalia.tianmi.bean.SignSuccesInfo
import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.main.chatup.free.FreeChatupDialog
import com.rendalia.tianmi.main.chatup.onekey.OneKeyChatupHelper
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.home.TeensRegisterCustomDialog
import com.rendalia.tianmi.main.home.TeensSetPwdActivity
import com.rendalia.tianmi.main.signreward.SignRewardController
import com.rendalia.tianmi.main.signreward.SignRewardDialogFragment
import com.rendalia.tianmi.main.signreward.SignSuccessDialog
import com.rendalia.tianmi.tools.TimeDateUtil.timeDesc
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.spReadBoolean
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.permission.PermissionHelper as PermissionUtil

/**
 *@描述
 * 1.首次弹青少年模式弹窗
2.首次上线的女神未畅聊，邀请你畅聊的弹窗
3.签到礼包弹窗
4.一键畅聊引导弹窗
5.电池权限引导弹窗
 *
 */
class DialogControlUtil(val context: IndexActivity, val loginDataBean: LoginDataBean?) {
    /**
     * Read once at construction; it is true when no FIRST_OPEN_APP value is stored yet, and it
     * stays true for this instance even after showDialog writes the key.
     */
    private val firstOpenApp = spReadString("FIRST_OPEN_APP").isNullOrEmpty()
    /**
     * Dialogs cannot be shown on a finishing or destroyed activity, and chained callbacks may
     * arrive after it closes.
     */
    private fun isStopped(): Boolean {
        return context.isFinishing || context.isDestroyed
    }

    /**
     * Both branches write FIRST_OPEN_APP, so any later instance sees firstOpenApp as false and
     * takes the sign-in path.
     */
    fun showDialog() {
        if (isStopped()) {
            return
        }
        // A firstFlag that is null or 0 fails the == 1 test and takes the else branch.
        if (firstOpenApp && loginDataBean?.firstFlag.run { this != null } && loginDataBean?.firstFlag == 1) {
            spWrite("FIRST_OPEN_APP", "open-tianmi")
            showTeenDialog()
        } else {
            spWrite("FIRST_OPEN_APP", "open-tianmi")
            showDailySignDialog()
        }
    }


    /**
     * Stamps today's dailySign_ entry so showDailySignDialog skips the reward check for the rest
     * of the day. It runs at most once, guarded by FIRST_CLICK_MESSAGE, and only on a first open
     * with firstFlag 1. No dialog follows it in the chain.
     */
    fun firstSign() {
        if (isStopped()) {
            return
        }
        var firstClick = spReadString("FIRST_CLICK_MESSAGE").isNullOrEmpty()
        if (firstOpenApp && firstClick && loginDataBean?.firstFlag.run { this != null } && loginDataBean?.firstFlag == 1) {
            spWrite("FIRST_CLICK_MESSAGE", "first_message_click")
            val currentDate = timeDesc(System.currentTimeMillis(), "yyyyMMdd")
            spReadString("dailySign_" + self().id, "userInfo")
            spWrite("dailySign_" + self().id, currentDate, "userInfo")
            // When isShow is false nothing more happens, and the reward dialog's dismiss listener
            // starts nothing.
            SignRewardController.requestSignListByIndex(context) { isShow ->
                if (isShow) {
                    SignRewardDialogFragment.newInstance().setDismissListener { }
                        .show(context.supportFragmentManager)
                }
            }
        }
    }

    private fun showTeenDialog() {
        if (isStopped()) {
            return
        }
        // Only the value "1" in userInfo shows the teen dialog; any other value, including none,
        // goes straight to freeChatupDialog.
        val firstShowTeens = spReadString("firstShowTeens", "userInfo")
        if (firstShowTeens == "1") {
            TeensRegisterCustomDialog.Builder(context)
                .setCallback(object : TeensRegisterCustomDialog.Callback() {
                    // Type 1 also opens the password screen, and both branches continue to
                    // freeChatupDialog.
                    override fun onBackClick(type: Int?) {
                        when (type) {
                            1 -> {
                                //修改密码
                                TeensSetPwdActivity.start(context, 1)
                                freeChatupDialog()
                            }

                            else -> {
                                freeChatupDialog()
                            }
                        }
                    }

                }).show()
            // The key is set to "0" right after show(), without waiting for a choice, so this
            // branch is not taken again unless "1" is stored again.
            spWrite("firstShowTeens", "0", "userInfo")
        } else {
            freeChatupDialog()
        }


    }

    private fun freeChatupDialog() {
        if (isStopped()) {
            return
        }
        // With firstFlag 1 and gender 1 the dialog is shown; with firstFlag 1 and any other gender
        // nothing is shown, which ends the chain.
        if (loginDataBean?.firstFlag.run { this != null } && loginDataBean?.firstFlag == 1 && self().gender != 1) {
            return
        } else {
            FreeChatupDialog(context).show()
        }
    }

    //显示签到礼包弹窗
    private fun showDailySignDialog() {
        if (isStopped()) {
            return
        }
        // The dates are compared as yyyyMMdd strings per user id, so the reward request runs at
        // most once per calendar day for each user on this device.
        val currentDate = timeDesc(System.currentTimeMillis(), "yyyyMMdd")
        val lastDate = spReadString("dailySign_" + self().id, "userInfo")
        if (currentDate == lastDate) {
            showOneKeyChatupDialog()
            return
        }

        // The date is written before the request answers, so a failed request is not repeated that
        // day.
        spWrite("dailySign_" + self().id, currentDate, "userInfo")
        // The chain goes on in either case: after the reward dialog is dismissed, or at once when
        // isShow is false.
        SignRewardController.requestSignListByIndex(context) { isShow ->
            if (isShow) {
                SignRewardDialogFragment.newInstance().setDismissListener { showOneKeyChatupDialog() }
                    .show(context.supportFragmentManager)
            } else {
                showOneKeyChatupDialog()
            }
        }
    }

    private fun showSignSucces(data: SignSuccesInfo) {
        if (isStopped()) {
            return
        }
        SignSuccessDialog(context).apply {
            setOnDismissListener {
                if (!firstOpenApp) {
                    showOneKeyChatupDialog()
                }
            }
        }.show(data)
    }

    /**
     * Users with gender 1 get the remind request before the battery step; all other users go
     * straight to the battery step.
     */
    private fun showOneKeyChatupDialog() {
        if (isStopped()) {
            return
        }
        if (AppUpdateUtil.getAppPureMode()) {
            //纯净模式下直接弹电池优化设置
            showBatteryDialog()
            return
        }
        // A Throwable thrown here is caught and ignored, so the chain stops without reaching the
        // battery step.
        try {
            if (self().gender == 1) {
                // showBatteryDialog runs only if requestRemind calls this callback.
                OneKeyChatupHelper.requestRemind(context) {
                    showBatteryDialog()
                }
            } else {
                showBatteryDialog()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Last step of the sign-in path: it asks once to ignore battery optimization, and only when
     * the permission is missing.
     */
    private fun showBatteryDialog() {


        if (isStopped()) {
            return
        }
        val hasBatteryPermissionShow = spReadBoolean("sp_battery_show")
        if (!hasBatteryPermissionShow) {
            if (!PermissionUtil.hasBatteryPermission(context)) {

                try {
                    // The flag is written before the request, so the request is not made again
                    // even if it throws.
                    spWrite("sp_battery_show", true)
                    // Battery-optimization exemptions exist only on API 23 (M) and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionUtil.ignoreBatteryOptimization(context)
                    }
                } catch (e: Throwable) {
                }

            }
        }
    }
}
