/*
 * Keeps every ValueAnimator it creates in one shared list, so release cancels all of them at once
 * and then empties the list.
 */
package com.rendalia.tianmi.main.home.feeds.send

import android.animation.Animator
import android.animation.ValueAnimator

object DynaGiftPanelAnimHelper {

    private val animators = mutableListOf<Animator>()

    fun provideAnimator(start: Float, end: Float): ValueAnimator {
        val animator = ValueAnimator.ofFloat(start, end)
        animators.add(animator)
        return animator
    }

    fun release() {
        animators.forEach {
            it.cancel()
        }
        animators.clear()
    }
}
