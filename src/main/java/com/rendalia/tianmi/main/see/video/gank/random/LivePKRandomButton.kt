/*
 * Shows the match state as centred text. start plays a 150 ms shrink to 85% and then calls
 * displayStarted, which restores the scale and shows the cancel text. cancel restores the scale
 * and the start text. Both of these stop any running view animation first.
 */
package com.rendalia.tianmi.main.see.video.gank.random

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The random-PK match button: "开始匹配" until a match is asked for, then "取消匹配". start()
 * gets there with a short pulse (animating is true meanwhile, and the dialog ignores taps),
 * displayStarted() at once, cancel() goes back.
 */
class LivePKRandomButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * True only from start until its shrink ends or the button is reset.
     */
    var animating = false
        private set

    init {
        gravity = Gravity.CENTER
        text = "开始匹配"
    }

    fun start() {
        animating = true
        animate().scaleX(0.85f).scaleY(0.85f).setDuration(150).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Clears the listener, because the view's animate() object is reused; otherwise a
                // later animation would run displayStarted again.
                animate().setListener(null)
                displayStarted()
            }
        }).start()
    }

    fun displayStarted() {
        animate().cancel()
        scaleX = 1f
        scaleY = 1f
        animating = false
        text = "取消匹配"
    }

    fun cancel() {
        animate().cancel()
        scaleX = 1f
        scaleY = 1f
        animating = false
        text = "开始匹配"
    }
}
