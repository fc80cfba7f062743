/*
 * Animates a keyboard offset, the keyboard height minus a fixed offset floored at zero, and posts
 * each frame to keyboardOffset. Only one animator runs at a time, because starting a new one
 * cancels the last.
 */
package com.rendalia.tianmi.main.letter

import android.animation.ValueAnimator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.tools.Injections

import kotlin.math.max

class KeyboardViewModel : ViewModel() {

    private var animator: ValueAnimator? = null

    val keyboardOffset = MutableLiveData<Float>()

    fun keyBoardShow(height: Int, fixedOffset: Int) {
        val final = max(0, height - fixedOffset).toFloat()

        // Skips the call when the offset already equals the target, e.g. a repeated show with the
        // same height after the last animation has finished.
        if(final == keyboardOffset.value) return

        animator?.cancel()

        val animator = ValueAnimator.ofFloat(0f, final)
        animator.interpolator = Injections.accelerateDecelerate1Interpolator
        animator.duration = 200
        animator.addUpdateListener {
            keyboardOffset.value = it.animatedValue as Float
        }
        this.animator = animator
        animator.start()

    }

    fun keyBoardHide(height: Int, fixedOffset: Int) {
        val final = max(0, height - fixedOffset).toFloat()
        animator?.cancel()
        // Hide always runs from the full computed offset down to zero, rather than from the value
        // reached so far.
        val animator = ValueAnimator.ofFloat(final, 0f)
        animator.interpolator = Injections.accelerateDecelerate1Interpolator
        animator.duration = 200
        animator.addUpdateListener {
            keyboardOffset.value = it.animatedValue as Float
        }
        this.animator = animator
        animator.start()
    }
}
