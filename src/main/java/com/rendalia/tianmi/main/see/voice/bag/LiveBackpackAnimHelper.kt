/*
 * Creates float ValueAnimators and remembers each one, so release can cancel every animator handed
 * out and drop the references.
 */
package com.rendalia.tianmi.main.see.voice.bag

import android.animation.Animator
import android.animation.ValueAnimator

object LiveBackpackAnimHelper {
    private val animators = mutableListOf<Animator>()

    fun provideAnimator(start: Float, end: Float): ValueAnimator {
        val provideAnimator = ValueAnimator.ofFloat(start, end)
        // The list grows with each call until release empties it.
        animators.add(provideAnimator)
        return provideAnimator
    }

    fun release() {
        animators.forEach {
            it.cancel()
        }
        animators.clear()
    }
}
