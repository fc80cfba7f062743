/*
 * Keeps one invitation overlay, built lazily on the application context, and moves it into the
 * decor view of the resumed activity. initialize must run first: it registers the lifecycle
 * callbacks that attach the view on resume, unless ignore rejects the activity, and detach it on
 * pause. recordMessageToIncrease turns an IM order into a FateInviteTopInfo and hands it to the
 * overlay. While the overlay has no window, for instance between a pause and the next accepted
 * resume, the message is dropped.
 */
package com.rendalia.tianmi.main.fateinvite.topnew

import android.app.Activity
import android.view.ViewGroup
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.bean.fateinvite.FateInviteTopInfo
import com.rendalia.tianmi.bean.fateinvite.IMFateInviteOrderInfo
import com.rendalia.tianmi.main.LauncherActivity
import com.rendalia.tianmi.main.fateinvite.FateInviteExplainActivity
import com.rendalia.tianmi.main.fateinvite.InvitationHallActivity
import com.rendalia.tianmi.main.home.tools.AppUpdateUtil
import com.rendalia.tianmi.main.personal.account.login.edit.LoginInputGenderActivity
import com.rendalia.tianmi.main.personal.account.login.phone.LoginRegisterPhoneActivity
import com.rendalia.tianmi.main.personal.account.login.phone.LoginTypesActivity
import com.rendalia.tianmi.main.t1v1.T1v1Activity
import com.rendalia.tianmi.main.t1v1.match.ApplicationActivityLifecycleCallbacksAdapter
import com.rendalia.tianmi.main.wallet.QuickRechargeActivity
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnIOThread

object FateInviteReceiverFloatHelper {
    private val floatView: FateInviteTopNewLayout by lazy {
        FateInviteTopNewLayout(appContext)
    }

    fun initialize() {
        (appContext as? App)
            ?.registerActivityLifecycleCallbacks(object :
                ApplicationActivityLifecycleCallbacksAdapter() {
                // A view may have only one parent, so it is first taken out of the previous
                // activity's decor view before being added to the new one.
                override fun onActivityResumed(activity: Activity) {
                    (floatView.parent as? ViewGroup)?.let {
                        log("FateInviteTopInfoLayout removeFromLastParent ${it.context}")
                        it.removeView(floatView)
                    }
                    if (ignore(activity)) {
                        return
                    }
                    log("FateInviteTopInfoLayout onActivityResumed $activity addView")
                    (activity.window.decorView as? ViewGroup)?.addView(floatView)
                }

                override fun onActivityPaused(activity: Activity) {
                    (floatView.parent as? ViewGroup)?.let {
                        log("FateInviteTopInfoLayout removeFromLastParent ${it.context}")
                        it.removeView(floatView)
                    }
                }
            })
    }

    fun recordMessageToIncrease(data: IMFateInviteOrderInfo) {
        // The overlay switches to the UI thread itself before it touches its child views.
        runOnIOThread {
            if (AppUpdateUtil.appPureMode) {
                return@runOnIOThread
            }
            if (!floatView.isAttachedToWindow) {
                //浮层未附着到窗口时不添加
                return@runOnIOThread
            }
            // A null nickname, avatar or price becomes an empty string, and the timestamp is taken
            // when this block runs.
            floatView.addFateInviteInfo(
                FateInviteTopInfo(
                    id = data.orderId,
                    nickname = data.nickName ?: "",
                    avatar = data.profilePicture ?: "",
                    callPrice = data.callPrice?.toString() ?: "",
                    createTimestamp = System.currentTimeMillis(),
                    autoApply = data.autoApply
                )
            )
        }
    }

    private fun ignore(activity: Activity?): Boolean {

        // True keeps the overlay off the activity: for null, for the listed screens, and for every
        // activity while Activities.get() contains the T1v1Activity class.
        return when {
            activity == null -> true
            activity is T1v1Activity -> true
            Activities.get().contains(T1v1Activity::class.java) -> true
            activity is InvitationHallActivity -> true
            activity is LauncherActivity -> true
            activity is LoginTypesActivity -> true
            activity is LoginInputGenderActivity -> true
            activity is LoginRegisterPhoneActivity -> true
            activity is QuickRechargeActivity -> true
            activity is FateInviteExplainActivity -> true
            else -> false
        }

    }
}
