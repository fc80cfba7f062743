package com.rendalia.tianmi.tools

import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.rendalia.tianmi.tools.others.ToastHelper
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.runOnUIThread

object ToastUtil {
    fun showToast(resId: Int) = ToastHelper.showToast(resId)

    fun showToast(message: String) = ToastHelper.showToast(message)

    // Shows the message from any thread; a null or empty one shows nothing.
    fun showUIToast(message: String?) {
        if (message.isNullOrEmpty()) return
        runOnUIThread { ToastHelper.showToast(message) }
    }

    // A toast whose body is the given view, centred on screen.
    fun showCustomToast(view: View) = runOnUIThread {
        Toast(getAppContext()).apply {
            this.view = view
            duration = Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }
}
