package com.rendalia.tianmi.tools.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Sets up the status bar of an activity in one call: [immersive] lays the content out under the
 * bar, [darkMode] gives dark icons, [fitsSystem] keeps the content view clear of the bar, and
 * [transparent] makes the bar see-through.
 */
object StatusBarUtils {

    @JvmStatic
    fun update(activity: Activity, immersive: Boolean, darkMode: Boolean, fitsSystem: Boolean, transparent: Boolean) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (immersive) flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (darkMode) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
        if (transparent) window.statusBarColor = Color.TRANSPARENT
        val content = activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        content?.fitsSystemWindows = fitsSystem
    }
}
