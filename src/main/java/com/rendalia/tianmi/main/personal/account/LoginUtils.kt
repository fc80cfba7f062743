/*
 * Moves the app between signed-in and signed-out states. logout tells listeners through a local
 * broadcast, ends the messaging session, resets the per-user helpers and wipes stored credentials
 * through SpManager. It then leaves only LoginTypesActivity on the activity stack. login stores
 * the new credentials first. It then waits for the system configs and the user's gender check
 * before choosing between the home screen and the profile-input screen. Both methods must be
 * called on the main thread.
 */
package com.rendalia.tianmi.main.personal.account

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.bean.t1v1.T1v1StatusInfo
import com.rendalia.tianmi.main.personal.account.login.edit.ThirdTempInfoHelper
import com.rendalia.tianmi.main.personal.account.login.phone.LoginTypesActivity
import com.rendalia.tianmi.main.t1v1.T1v1ViewModel
import com.rendalia.tianmi.main.t1v1.utils.FakeInviteHelper
import com.rendalia.tianmi.main.t1v1.utils.GroupInviteHelper
import com.rendalia.tianmi.main.t1v1.verify.UserVerifyViewModel
import com.rendalia.tianmi.sdk.rong.RongIMManager2
import com.rendalia.tianmi.tools.DataRangerHelper
import com.rendalia.tianmi.tools.logger.TestLogManager
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.personal.account.login.edit.LoginInputInfoActivity
import com.rendalia.tianmi.main.personal.account.login.phone.LoginRegisterPhoneActivity
import com.rendalia.tianmi.wxapi.WXEntryActivity

import java.io.Serializable

object LoginUtils {

    fun logout() {
        log("LoginAccountUtils logout")
        TestLogManager.record("LoginUtils logout")
        LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(Intent("com.rendalia.tianmi.actionUserLogout"))

        // Throws IllegalArgumentException when called off the main thread; the logout broadcast
        // above has already been sent by then, but none of the cleanup below runs.
        require(isMainThread())

        RongIMManager2.logout()

        T1v1ViewModel.get().notifyT1v1StatusInfoChanged(T1v1StatusInfo.NONE)
        UserVerifyViewModel.get().logoutClear()
        GroupInviteHelper.logoutClear()
        FakeInviteHelper.releaseGlobalFakeTask()
        FakeInviteHelper.firstAutoFlag = true
        ThirdTempInfoHelper.clear()

        SpManager.clearUserSpInfo()
        // With no top activity, nothing is started or finished, although all user state above has
        // already been cleared.
        Activities.get().top?.also {
            if (it !is LoginTypesActivity) {
                it.startActivity(Intent(it, LoginTypesActivity::class.java))
            }
            Activities.get().finishAllExclude(LoginTypesActivity::class.java)
        }
    }

    fun login(loginInfoMaybeThird: LoginDataBean) {
        require(isMainThread())

        TestLogManager.record("LoginUtils login $loginInfoMaybeThird")
        // Credentials are stored before any of the requests below are made.
        SpManager.saveUserSpInfoToken(loginInfoMaybeThird)
        DataRangerHelper.bindUser(loginInfoMaybeThird.id.toString())
        // A non-zero firstFlag also logs the "register" analytics event; a firstFlag of 0 logs
        // nothing extra.
        if (loginInfoMaybeThird.firstFlag != 0) DataRangerHelper.analytics("register")

        AccountHelper.requireSysConfigs {
            AccountHelper.requestUserRealGender(loginInfoMaybeThird.id) { type, userRealInfo ->
                AppUserViewModel.get().set(userRealInfo)
                // Types 1 and 2 lead to the home screen; any other type, such as 0, opens
                // LoginInputInfoActivity with the same login data.
                if (type == 1 || type == 2) {
                    // The IM login, the login broadcast and the navigation all happen only when a
                    // top activity exists; with none, this branch does nothing.
                    Activities.get().top?.also {
                        RongIMManager2.login()
                        LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(Intent("com.rendalia.tianmi.actionUserLogin"))
                        val localIntent = Intent(it, IndexActivity::class.java)
                        // The cast throws ClassCastException unless LoginDataBean implements
                        // Serializable.
                        localIntent.putExtra("loginInfo", loginInfoMaybeThird as Serializable)
                        log("IndexActivity start from LoginAccountUtils")
                        // NEW_TASK with CLEAR_TASK replaces the whole current task with
                        // IndexActivity; the finish calls below also close those three screens by
                        // class.
                        localIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
                        it.startActivity(localIntent)
                        Activities.get().finish(LoginTypesActivity::class.java)
                        Activities.get().finish(LoginRegisterPhoneActivity::class.java)
                        Activities.get().finish(WXEntryActivity::class.java)
                    }
                } else {
                    TestLogManager.record("LoginInputInfo Open by LoginUtils login")
                    LoginInputInfoActivity.start(Activities.get().top, "LoginUtils_login", loginInfoMaybeThird)
                }
            }
        }
    }
}
