/*
 * Moves a ProgressBar through timed stages so it looks like it is advancing while work is pending,
 * then runs it to 100 and hides it when stop() is called. start() chains internalProcess calls,
 * and each stage's end callback launches the next stage. Only one ValueAnimator is kept in
 * dirtyAnim, and each new stage cancels the one before it. A cancelled animator skips its end
 * callback, which is how stop() breaks the chain.
 */
package com.rendalia.tianmi.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

class HorizontalProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    fun stop() {
        isStarted = false
        dirtyAnim?.cancel()
        // Finishes from the current progress over 100 ms. If start() runs before this ends, the
        // new stage cancels it, so the view is not hidden.
        internalProcess(progress, 100, 100) {
            visibility = View.GONE
        }
    }

    fun start() {
        if (isStarted) {
            return
        }
        isStarted = true
        this.visibility = View.VISIBLE
        // 分段推进进度，越往后越慢，最终停在 95% 等待 stop()
        internalProcess(0, 30, 200) {
            internalProcess(30, 70, 1000) {
                internalProcess(70, 90, 5000) {
                    // With a Long.MAX_VALUE duration the last stage never finishes in practice, so
                    // progress creeps toward 95 until stop() or a detach cancels it.
                    internalProcess(90, 95, Long.MAX_VALUE) { }
                }
            }
        }
    }

    private var dirtyAnim: ValueAnimator? = null
    private var isStarted = false

    private fun internalProcess(start: Int, end: Int, duration: Long, callback: () -> Unit) {
        dirtyAnim?.cancel()
        val anim = ValueAnimator.ofInt(start, end)
        anim.duration = duration
        anim.addListener(object : AnimatorListenerAdapter() {
            // Each listener has its own flag, so cancelling one stage never blocks the callback of
            // a later one.
            var isCanceled = false

            override fun onAnimationEnd(animation: Animator) {
                if (isCanceled) {
                    return
                }
                progress = end
                callback()
            }

            override fun onAnimationCancel(animation: Animator) {
                isCanceled = true
            }
        })
        anim.addUpdateListener {
            progress = it.animatedValue as Int
        }
        anim.interpolator = DecelerateInterpolator()
        anim.start()
        dirtyAnim = anim
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here also skips any pending callback, including stop()'s hide.
        dirtyAnim?.cancel()
    }
}
