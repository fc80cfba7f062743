package com.rendalia.tianmi.basic

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * The stack of open screens, oldest first. App registers it for the activity callbacks, so each
 * screen joins it on create and leaves it on destroy.
 */
class Activities private constructor() : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<FragmentActivity>()

    /**
     * The newest screen that is not finishing, or null when none is open.
     */
    val top: FragmentActivity?
        @JvmName("top") get() = activities.lastOrNull { !it.isFinishing }

    fun getTop() = top

    fun add(activity: FragmentActivity) {
        if (!activities.contains(activity)) activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    fun contains(cls: Class<*>) = activities.any { it.javaClass == cls }

    fun getActivityList(cls: Class<*>): List<FragmentActivity> = activities.filter { it.javaClass == cls }

    fun finish(cls: Class<*>) = getActivityList(cls).forEach { it.finish() }

    fun finishAll() = activities.toList().forEach { it.finish() }

    fun finishAllExclude(cls: Class<*>) = activities.toList().forEach { if (it.javaClass != cls) it.finish() }

    fun firstTopExclude(excludes: List<Class<*>>) = activities.lastOrNull { !it.isFinishing && it.javaClass !in excludes }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) = remove(activity)
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    companion object {
        private val instance by lazy { Activities() }

        @JvmStatic
        fun get() = instance
    }
}
