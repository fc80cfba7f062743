/*
 * Clears the orientation held in the activity's own ActivityInfo by reflection, on API 26 only.
 */
package com.rendalia.tianmi.tools

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build

/**
 * Android 8.0 refuses a fixed orientation on a see-through activity and crashes at its start; there
 * the orientation is cleared before onCreate. Other versions keep it.
 */
object FixAndroidOOrientationUtil {
    fun invoke(activity: Activity) {
        // VERSION_CODES.O is API 26 alone, so 8.1 returns here.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) return
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            (field.get(activity) as? ActivityInfo)?.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (e: Exception) {
            // A missing or inaccessible field only prints the trace and leaves the orientation as
            // declared.
            e.printStackTrace()
        }
    }
}
