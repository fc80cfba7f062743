/*
 * Reports when the app moves between foreground and background by counting started
 * PureBaseActivity instances in a lifecycle callback registered on the Application. register
 * stores the listener and installs the callback. The count then rises on each onActivityStarted
 * and falls on each onActivityStopped. The listener hears onFront when the count goes from 0 to 1
 * and onBack when it goes from 1 to 0, and other activity types are never counted.
 */
package com.rendalia.tianmi.basic

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 全局应用使用状态监控
 */
class DailyLifeGlobalUtils {
    private var mOnAppStatusListener: OnAppStatusListener? = null
    fun register(application: Application, listener: OnAppStatusListener?) {
        mOnAppStatusListener = listener
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    private val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        // Example: start A (1, onFront), start B (2), stop A (1), stop B (0, onBack). Switching
        // screens does not reach 0, because the next activity starts before the previous one
        // stops.
        private var activityStartCount = 0
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
            if (activity is PureBaseActivity) {
                activityStartCount++
                if (activityStartCount == 1) { //从后台切换前台
                    if (mOnAppStatusListener != null) {
                        mOnAppStatusListener?.onFront()
                    }
                }
            }
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            if (activity is PureBaseActivity) {
                activityStartCount--
                if (activityStartCount == 0) { //从前台切换到后台
                    if (mOnAppStatusListener != null) {
                        mOnAppStatusListener?.onBack()
                    }
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    interface OnAppStatusListener {
        fun onFront()
        fun onBack()
    }

    companion object {
        private var instance: DailyLifeGlobalUtils? = null
            /**
             * Creates the instance on the first read, so getInstance never returns null despite
             * its nullable type.
             */
            @JvmName("instanceOrNew") get() {
                if (field == null) {
                    field = DailyLifeGlobalUtils()
                }
                return field
            }

        fun getInstance(): DailyLifeGlobalUtils? {
            return instance
        }
    }
}
