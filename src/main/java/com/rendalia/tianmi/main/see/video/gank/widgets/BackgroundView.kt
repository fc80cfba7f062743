/*
 * Fades the background from its current colour to a target colour over 300 ms, recording each
 * frame's colour so a new fade starts where the last one stopped.
 */
package com.rendalia.tianmi.main.see.video.gank.widgets

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/** The shade over the PK start screen: its colour fades to the one asked for. */
class BackgroundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var color = Color.TRANSPARENT
    private var animator: ValueAnimator? = null

    fun changeToBackgroundColor(target: Int) {
        // Cancelling leaves color at the last frame's value, which becomes the start of the new
        // fade.
        animator?.cancel()
        animator = ValueAnimator.ofObject(ArgbEvaluator(), color, target).apply {
            duration = 300
            addUpdateListener {
                color = it.animatedValue as Int
                setBackgroundColor(color)
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops fading once the view leaves the window.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
