/*
 * A floating tip that inflates its layout and bobs up and down while attached to a window, then
 * hides itself three seconds after each attach. Attaching starts both the animation and the hide
 * timer, and detaching cancels both. The companion builder adds a new tip to the bottom-end corner
 * of a ConstraintLayout.
 */
package com.rendalia.tianmi.main.see.task.audience

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.tools.others.dpToPx
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LiveTaskCompleteTipView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var animator: ValueAnimator? = null
    /**
     * Pending hide timer; it is disposed on detach and before re-arming, so a timer from an
     * earlier attach cannot hide the view later.
     */
    private var autoHideTask: Disposable? = null

    private val adInterpolator by lazy {
        AccelerateDecelerateInterpolator()
    }

    init {
        inflate(context, R.layout.layout_live_user_task_complete_tip, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
        autoHideTask?.dispose()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
        autoHideTask?.dispose()
        autoHideTask = Observable
                .timer(3, TimeUnit.SECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext { hide() }
                .subscribe()
    }

    private fun hide() {
        stop()
        visibility = View.GONE
    }

    private fun stop() {
        animator?.cancel()
    }

    private fun start() {
        animator?.cancel()
        // Moves translationY from 0 to 5 dp and back forever: after a 200 ms delay each leg takes
        // 600 ms, so one full up-and-down cycle lasts 1200 ms.
        animator = ValueAnimator.ofFloat(0f, dpToPx(5).toFloat()).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = adInterpolator
            startDelay = 200
            duration = 600
            addUpdateListener {
                translationY = it.animatedValue as Float
            }
        }
        animator?.start()
    }

    companion object {
        /**
         * Creates a tip, adds it to rootView at wrap-content size, 120 dp from the end and 54 dp
         * from the bottom, and returns it. Once rootView is in a window, the attach callback
         * starts the bob and the hide timer.
         */
        fun tryDisplay(rootView: ConstraintLayout): LiveTaskCompleteTipView {
            return LiveTaskCompleteTipView(rootView.context).also {
                rootView.addView(it, LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                ).also { layoutParams ->
                    layoutParams.endToEnd = LayoutParams.PARENT_ID
                    layoutParams.bottomToBottom = LayoutParams.PARENT_ID
                    layoutParams.marginEnd = dpToPx(120)
                    layoutParams.bottomMargin = dpToPx(54)
                })
            }
        }
    }
}
