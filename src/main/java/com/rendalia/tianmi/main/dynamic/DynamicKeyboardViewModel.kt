/*
 * Animates a vertical offset that follows the soft keyboard and publishes every frame through
 * keyboardOffset. Showing animates from 0 up to the target offset, and hiding animates from that
 * offset back down to 0. Each call cancels the running animator first, so only one animator writes
 * the value at a time.
 */
package com.rendalia.tianmi.main.dynamic

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlin.math.max

class DynamicKeyboardViewModel : ViewModel() {
    private var animator: ValueAnimator? = null
    val keyboardOffset: MutableLiveData<Float> = MutableLiveData()

    fun keyBoardShow(height: Int, fixedOffset: Int) {
        // For example, height 800 with fixedOffset 120 gives 680. A fixedOffset larger than the
        // height gives 0.
        val offset = max(0, height - fixedOffset).toFloat()
        // If the value already equals the target, nothing happens, which avoids restarting the
        // animation from 0.
        if (offset == keyboardOffset.value) {
            return
        }
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, offset)
            .apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 200
                addUpdateListener {
                    // Observers get every intermediate value over the 200 ms run.
                    keyboardOffset.value = it.animatedValue as Float
                }
            }
        animator?.start()
    }

    fun keyBoardHide(height: Int, fixedOffset: Int) {

        // Hiding starts from the recomputed offset, not from keyboardOffset's current value.
        val offset = max(0, height - fixedOffset).toFloat()
        animator?.cancel()
        animator = ValueAnimator.ofFloat(offset, 0f)
            .apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 200
                addUpdateListener {
                    keyboardOffset.value = it.animatedValue as Float
                }
            }
        animator?.start()
    }
}
