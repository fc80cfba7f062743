/*
 * One shared touch listener dims any view it is attached to, and restores it on release or cancel.
 */
package com.rendalia.tianmi.tools

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Buttons that dim while pressed. */
object PressEffectUtil {
    private const val PRESSED_ALPHA = 0.6f

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.alpha = PRESSED_ALPHA
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
        }
        // Returning false leaves the touch to the view, so clicks still fire.
        false
    }

    @JvmStatic
    fun addPressEffect(vararg views: View) = views.forEach { it.setOnTouchListener(touchListener) }

    @JvmStatic
    fun removePressEffect(vararg views: View) = views.forEach {
        it.setOnTouchListener(null)
        // Alpha is reset in case the view was removed while pressed.
        it.alpha = 1f
    }

    fun View.addPressEffect() = addPressEffect(this)

    fun View.removePressEffect() = removePressEffect(this)
}
