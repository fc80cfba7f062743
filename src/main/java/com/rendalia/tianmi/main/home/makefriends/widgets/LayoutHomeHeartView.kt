/*
 * Inflates the heart layout into this ConstraintLayout and, while the view is attached, pulses the
 * heart image endlessly, scaling it between 1 and 1.2 and reversing after each 800 ms leg.
 */
package com.rendalia.tianmi.main.home.makefriends.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.Injections

class LayoutHomeHeartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs){

    private var animator : ValueAnimator ? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_home_heart_view, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the endless animator so it no longer touches the view once it is detached.
        animator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startSelectedAnimation()
    }

    private fun startSelectedAnimation(){
        // Cancels any earlier animator, so repeated attaches never leave two animators scaling the
        // same image.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(1f, 1.2f).apply {
            duration = 800
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = Injections.accelerateDecelerate1Interpolator
            addUpdateListener {
                val value = it.animatedValue as Float
                // The image is looked up on every frame, and scaleX and scaleY move together so
                // the heart grows evenly.
                findViewById<ImageView>(R.id.imgLayoutHeadHeart).apply {
                    scaleX = value
                    scaleY = value
                }
            }
            start()
        }
    }
}
