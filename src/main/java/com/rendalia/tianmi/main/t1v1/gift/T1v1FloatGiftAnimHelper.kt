/*
 * Creates ValueAnimators that pass through three float values and keeps each one in a shared list,
 * so release cancels every animator handed out so far and empties the list.
 */
package com.rendalia.tianmi.main.t1v1.gift

import android.animation.Animator
import android.animation.ValueAnimator

object T1v1FloatGiftAnimHelper {

    private val animators: ArrayList<Animator> = ArrayList()

    fun release() {
        animators.forEach { animator ->
            animator.cancel()
        }
        animators.clear()
    }

    fun provideAnimator(start: Float, center: Float, end: Float): ValueAnimator {
        val ofFloat = ValueAnimator.ofFloat(start, center, end)
        animators.add(ofFloat)
        return ofFloat
    }

}
