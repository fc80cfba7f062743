/*
 * Runs the account session on the main thread. Logout shuts down messaging and the push binding,
 * resets verification state and stored credentials, posts sticky logout events, and can return the
 * user to the login page. Login saves credentials through SpManager first. It then waits for the
 * system-config request, and only after that binds services and routes the user by gender.
 */
package com.rendalia.tianmi.main.personal.account.util

import android.content.Intent

import androidx.lifecycle.LifecycleOwner

import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.Constants
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.bean.personal.StartInitSysBean
import com.rendalia.tianmi.bean.t1v1.T1v1StatusInfo
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.home.IndexHelper
import com.rendalia.tianmi.main.home.tools.LogoutEvent
import com.rendalia.tianmi.main.home.tools.UpdateUnreadMsgCountEvent
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.personal.account.login.edit.LoginInputGenderActivity
import com.rendalia.tianmi.main.personal.account.login.phone.LoginRegisterPhoneActivity
import com.rendalia.tianmi.main.personal.account.login.phone.LoginTypesActivity
import com.rendalia.tianmi.main.push.PushHelper
import com.rendalia.tianmi.main.see.ULiveAudienceActivity
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.t1v1.T1v1ViewModel
import com.rendalia.tianmi.main.t1v1.verify.UserVerifyViewModel
import com.rendalia.tianmi.tools.DataRangerHelper
import com.rendalia.tianmi.tools.encrypted.CryptEncryptUtils
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEventSticky
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.spReadInt
import com.rendalia.tianmi.tools.others.api

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

object LoginUtils {
    /**
     * Logout application. And back to login page.
     */
    @JvmStatic
    fun logout() {
        logout(true)
    }

    fun logout(backToLoginPage: Boolean) {
        log("LoginAccountUtils logout")
        // require throws IllegalArgumentException when called off the main thread, so callers must
        // switch to the main thread first.
        require(isMainThread())
        RongIMManager.release()
        RongIMManager.logout()
        // This reads self().id before clearUserSpInfo below blanks the cached ids and sets the
        // AppUserViewModel user to null.
        PushHelper.unbindAccount(self().id.toString())
        T1v1ViewModel.get().notifyT1v1StatusInfoChanged(T1v1StatusInfo.NONE)
        UserVerifyViewModel.get().logoutClear()
        Constants.AUDIENCE_BARRAGE_STATUS = 0
        SpManager.clearUserSpInfo()
        // Because these are sticky posts, subscribers that register after logout still receive the
        // logout event and the zero unread count.
        EventBus.getDefault().postSticky(LogoutEvent())
        postEventSticky(UpdateUnreadMsgCountEvent(0))
        if (backToLoginPage) {
            // If there is no top activity, no navigation happens even when backToLoginPage is
            // true.
            Activities.get().top?.let {
                // Starts the login page only when it is not already on top, so no second instance
                // is created.
                if (it !is LoginTypesActivity) {
                    it.startActivity(Intent(it, LoginTypesActivity::class.java))
                }
                // Finishes every tracked activity except LoginTypesActivity.
                Activities.get().finishAllExclude(LoginTypesActivity::class.java)
            }
        }
    }

    /**
     * Credentials are saved right away. Everything inside the callback waits for requireSysConfigs
     * and never runs if no activity is on top.
     */
    @JvmStatic
    fun login(loginBeen: LoginDataBean) {
        require(isMainThread())
        SpManager.saveUserSpInfo(loginBeen)
        requireSysConfigs(Activities.get().top) {
            AppUserViewModel.get().login(loginBeen)
            DataRangerHelper.bindUser(loginBeen.id.toString())
            PushHelper.bindAccount(loginBeen.id.toString())
            RongIMManager.login()
            UserVerifyViewModel.get().requestT1v1VerifyInfo()
            IndexHelper.logoutFlag = true
            // Routing is skipped when the home page or the live audience page is already in the
            // stack, so only the session setup above runs.
            if (!Activities.get().contains(IndexActivity::class.java)
                && !Activities.get().contains(ULiveAudienceActivity::class.java)) {
                Activities.get().top?.let {activity ->
                    when (self().gender) {
                        // Gender 1 or 2 goes straight to IndexActivity. Any other value, for
                        // example 0, opens gender entry first.
                        1, 2 -> {
                            Intent(activity, IndexActivity::class.java).let {
                                log("IndexActivity start from LoginAccountUtils")
                                // NEW_TASK together with CLEAR_TASK makes IndexActivity the root
                                // of a fresh task. The two login pages are also finished through
                                // Activities' own tracking.
                                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                activity.startActivity(it)
                                Activities.get().finish(LoginTypesActivity::class.java)
                                Activities.get().finish(LoginRegisterPhoneActivity::class.java)
                            }
                        }
                        else -> {
                            LoginInputGenderActivity.start(activity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the start-up config using the stored sysVersion. It invokes callback on the main
     * thread after both success and error, so a failed request does not block login.
     */
    private fun requireSysConfigs(owner: LifecycleOwner?, callback: () -> Unit) {
        log("requireSysConfigs owner $owner")
        // A null owner returns here without ever calling callback.
        if (owner == null) {
            return
        }
        // Defaults to 0 when unset, and logout writes 0 back.
        val version = spReadInt("sysVersion", 0, "sysArgs")
        api.versionStartInitSys(version).map(ApiResultMapTransformer()).subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<StartInitSysBean>() {
            override fun onNext(t: StartInitSysBean) {
                // A null sysAccountConfig skips saving but still reaches callback.
                t.sysAccountConfig?.let {
                    val bean = CryptEncryptUtils.decodeConfig(it)
                    log("requireSysConfigs startInitSys $bean")
                    AppConfigs.get().saveAccountConfig(bean)
                }
                callback()
            }

            override fun onError(e: Throwable) {
                callback()
            }
        }.also { it.bindLifecycle(owner) })
    }
}
