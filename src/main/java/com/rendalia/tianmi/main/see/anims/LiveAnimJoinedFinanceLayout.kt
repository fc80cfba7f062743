/*
 * Plays an entrance banner that shows a user's finance level and nickname with a join message.
 * display fills in the text, then starts a 300 ms fade-in and a 2800 ms slide together, and the
 * fade-in's start triggers a repeating highlight sweep. When the fade-in ends, a 4-second timer
 * delivered on the main thread starts a 200 ms fade-out, which clears animating and invokes the
 * callback. release moves the container back to its offset, hides it, and cancels all animators
 * and the timer; it runs at the start of each display and on detach.
 */
package com.rendalia.tianmi.main.see.anims

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.personal.IMRespUserInfo
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.ellipsizeEnd
import com.rendalia.tianmi.tools.others.isLayoutRtl
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.layout_live_anim_joined_finance.view.*
import java.util.concurrent.TimeUnit
import kotlin.math.max

class LiveAnimJoinedFinanceLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val logger by lazy {
        Logger(this.javaClass.simpleName)
    }

    /**
     * Computed once on first access, so it keeps whatever width the view had then; a 300 px width
     * gives max(240, 100dp in px). The value is negated under RTL so the entry side mirrors.
     */
    private val defaultTransX by lazy {
        max(width * 0.8f, dpToPx(100).toFloat()) * if (isLayoutRtl()) -1f else 1f
    }

    private var animFadeIn: ValueAnimator? = null
    private var animFadeOut: ValueAnimator? = null
    private var animHighlight: ValueAnimator? = null
    private var animSlideIn: ValueAnimator? = null

    private var timeoutTask: Disposable? = null

    /**
     * Set for the whole sequence, so display calls made during it are dropped rather than queued.
     */
    private var animating: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_live_anim_joined_finance, this)
    }

    fun display(data: IMRespUserInfo, completedCallback: () -> Unit) {
        if (animating) return
        // Runs before animating is set, because release clears the flag and resets leftover
        // animators and a pending timer.
        this.release()
        animating = true
        logger.i("display $data")
        lv.text = data.financeLevel.toString()
        info.text = "${data.nickName.ellipsizeEnd(8)} ${info.context.resources.getString(R.string.join_the_live)}"

        val fadeOut: () -> Unit = {
            ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 200L
                interpolator = Injections.accelerateDecelerate1Interpolator
                addUpdateListener {
                    val value = it.animatedValue as Float
                    container.alpha = value
                    // As value goes from 1 to 0, the offset goes from 0 to -defaultTransX, so the
                    // banner leaves on the side opposite the one it entered from.
                    container.translationX = defaultTransX * (-1f + value)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        logger.i("$this display completedCallback ${data}")
                        // Clears animating on a normal finish; release also clears it. Until
                        // then, display ignores new calls.
                        animating = false
                        animHighlight?.cancel()
                        completedCallback()
                    }
                })
                animFadeOut = this
                animFadeOut?.start()
            }
        }

        //动画
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300L
            interpolator = Injections.accelerateDecelerate1Interpolator
            addUpdateListener {
                container.alpha = it.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {

                // Belongs to this display call's listener, so the fade-out can start at most once
                // for it.
                var invokedFadeOut = false

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // Disposes any earlier timer so only one fade-out is pending.
                    timeoutTask?.dispose()
                    timeoutTask = Observable.timer(4, TimeUnit.SECONDS).subscribeOnIO()
                        .observeOnMain()
                        .doOnNext {
                            if (!invokedFadeOut) {
                                invokedFadeOut = true
                                fadeOut()
                            }
                        }.subscribe()
                }

                override fun onAnimationStart(animation: android.animation.Animator) {
                    animHighlight()
                }
            })
            animFadeIn = this
            animFadeIn?.start()
        }

        ValueAnimator.ofFloat(1f, 0f).apply {
            startDelay = 0L
            duration = 2800L
            interpolator = Injections.decelerate1Interpolator
            addUpdateListener {
                val value = it.animatedValue as Float
                // Value runs from 1 to 0. Above 0.75 the banner moves quickly from defaultTransX
                // to 5% of it; at 0.875 it sits at 0.05 + 0.95 × 0.5 = 52.5%. It then creeps from
                // 5% down to 0 by 0.25 and stays at 0 after that. The pieces meet at 0.75, since
                // 0.1 × 0.5 = 0.05.
                if (value > 0.75f) {
                    container.translationX =
                        defaultTransX * 0.05f + (defaultTransX * 0.95f) * ((value - 0.75f) * 4f)
                } else if (value > 0.25f) {
                    container.translationX = defaultTransX * 0.1f * (value - 0.25f)
                } else {
                    container.translationX = 0f
                }
            }
            animSlideIn = this
            animSlideIn?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels running animators and the timer so they stop updating this view after it leaves
        // the window.
        this.release()
    }

    fun release() {
        container.translationX = defaultTransX
        container.alpha = 0f
        info.text = ""
        animFadeIn?.cancel()
        animFadeOut?.cancel()
        timeoutTask?.dispose()
        animHighlight?.cancel()
        animSlideIn?.cancel()
        animating = false
    }

    private fun animHighlight() {
        // Cancels the previous sweep so only one highlight animator runs at a time.
        animHighlight?.cancel()
        ValueAnimator.ofFloat(0f, defaultTransX * 0.8f).apply {
            duration = 3000L
            startDelay = 100L
            // Gives three 3000 ms passes. Each pass moves the highlight to 0.8 × defaultTransX
            // while fading it from 1 to 0.
            repeatCount = 2
            interpolator = Injections.decelerate1Interpolator
            addUpdateListener {
                highlight.alpha = 1f - it.animatedFraction * 1f
                highlight.translationX = it.animatedValue as Float
            }
            animHighlight = this
            animHighlight?.start()
        }
    }

}
