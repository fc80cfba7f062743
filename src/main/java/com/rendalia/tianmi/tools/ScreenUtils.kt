/*
 * Reads a view's on-screen position into a new two-element array holding x, then y.
 */
package com.rendalia.tianmi.tools

import android.view.View

object ScreenUtils {
    /**
     * 获取某View相对屏幕左上角的坐标
     */
    fun getViewScreenLocation(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location
    }
}
