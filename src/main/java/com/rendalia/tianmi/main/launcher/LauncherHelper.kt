package com.rendalia.tianmi.main.launcher

import android.content.Intent

/**
 * Detects a launch that only brought an existing task to the front, finishes the launcher in that
 * case, and returns true.
 */
object LauncherHelper {

    /**
     * 主窗口已存在
     * @return true - 已存在，false - 窗口不存在
     */
    fun checkInitialToOpen(activity: LauncherActivity) = when (activity.intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
        0 -> false
        else -> {
            activity.finish()
            true
        }
    }
}
