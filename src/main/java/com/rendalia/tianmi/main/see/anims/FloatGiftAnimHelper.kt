/*
 * A singleton that keeps every animator it creates, so release can cancel them all and empty the
 * list.
 */
package com.rendalia.tianmi.main.see.anims

import android.animation.Animator
import android.animation.ValueAnimator

object FloatGiftAnimHelper {
    private val animators = mutableListOf<Animator>()

    fun release() {
        animators.forEach { it.cancel() }
        animators.clear()
    }


    fun provideAnimator(start: Float, center: Float, end: Float): ValueAnimator {
        val anim = ValueAnimator.ofFloat(start, center, end)
        animators.add(anim)
        return anim
    }
}
