/*
 * Keeps one message-banner view for the whole process and moves it into each resumed activity's
 * decor view, except for the activities in the ignore list. initialize registers lifecycle
 * callbacks on the App. On both resume and pause the view is detached from its current parent,
 * with beRemovedFromWindow called before removeView. On resume it is then re-added and
 * beAddedToWindow is called.
 */
package com.rendalia.tianmi.main.letter.widgets.topnew

import android.app.Activity
import android.view.ViewGroup
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.main.LauncherActivity
import com.rendalia.tianmi.main.letter.ConversationActivity
import com.rendalia.tianmi.main.personal.account.login.edit.LoginInputGenderActivity
import com.rendalia.tianmi.main.personal.account.login.phone.LoginRegisterPhoneActivity
import com.rendalia.tianmi.main.personal.account.login.phone.LoginTypesActivity
import com.rendalia.tianmi.main.t1v1.match.ApplicationActivityLifecycleCallbacksAdapter
import com.rendalia.tianmi.main.wallet.QuickRechargeActivity
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.log

object LetterReceiverFloatHelper {

    /**
     * Built from the application context so the one instance is not tied to any activity and can
     * move between them.
     */
    private val floatView by lazy {
        LetterTopNewMessageLayout(getAppContext()).apply {
            id = R.id.floatTopNewMessage
        }
    }

    fun initialize() {
        (getAppContext() as? App)?.registerActivityLifecycleCallbacks(object : ApplicationActivityLifecycleCallbacksAdapter() {
            override fun onActivityResumed(activity: Activity) {
                (floatView.parent as? ViewGroup)?.apply {
                    log("LetterTopNewMessageLayout removeFromLastParent $context")
                    floatView.beRemovedFromWindow()
                    removeView(floatView)
                }
                // Ignored activities leave the banner detached.
                if (ignore(activity)) return
                log("LetterTopNewMessageLayout onActivityResumed $activity addView")
                (activity.window.decorView as? ViewGroup)?.addView(floatView)
                floatView.beAddedToWindow()
            }

            override fun onActivityPaused(activity: Activity) {
                (floatView.parent as? ViewGroup)?.apply {
                    log("LetterTopNewMessageLayout removeFromLastParent $context")
                    floatView.beRemovedFromWindow()
                    removeView(floatView)
                }
            }
        })
    }

    /**
     * A null activity counts as ignored through the final fallback, and the is checks also match
     * subclasses of the listed activities.
     */
    fun ignore(activity: Activity?): Boolean = activity?.run {
        when (this) {
            is ConversationActivity,
            is LauncherActivity,
            is LoginTypesActivity,
            is LoginInputGenderActivity,
            is LoginRegisterPhoneActivity,
            is QuickRechargeActivity,
                -> true
            else -> false
        }
    } ?: true
}
