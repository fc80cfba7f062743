/*
 * Callbacks a WheelView makes before, during and after one spin.
 */
package com.rendalia.tianmi.main.see.turntable.interfaces

import android.animation.ValueAnimator
import android.widget.ImageView

/** What a prize wheel tells while it turns. */
interface RotateListener {
    /** The wheel stopped on [position] (1-based), whose label is [des]. */
    fun rotateEnd(position: Int, des: String)

    /** The wheel is about to turn; [goImg] is its centre button. */
    fun rotateBefore(goImg: ImageView)

    /**
     * Called on every animation frame with the animator that drives the rotation.
     */
    fun rotating(valueAnimator: ValueAnimator)
}
