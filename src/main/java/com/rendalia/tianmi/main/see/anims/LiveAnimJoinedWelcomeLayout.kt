/*
 * Shows a one-shot welcome banner for a broadcaster: display fills the nickname, level badges,
 * avatar and message of the inflated layout, then runs a fade-in and a longer slide-in together.
 * When the fade-in ends, a four-second timer starts a fade-out that clears the animating flag.
 * While that flag is set, further display calls are ignored; release, also run on detach, cancels
 * every animator and the timer and parks the container offscreen and transparent.
 */
package com.rendalia.tianmi.main.see.anims

import com.rendalia.tianmi.widgets.VerticalImageSpan
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.personal.IMRespUserInfo
import com.rendalia.tianmi.main.see.voice.msg.IMChatHelper
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.isLayoutRtl
import com.rendalia.tianmi.tools.others.loadThumbnails

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.layout_live_anim_welcome.view.*

import java.util.concurrent.TimeUnit

import kotlin.math.max

class LiveAnimJoinedWelcomeLayout : ConstraintLayout {

    private val logger: Logger by lazy {
        Logger(this@LiveAnimJoinedWelcomeLayout.javaClass.simpleName)
    }

    private var animating = false

    private var animFadeIn: ValueAnimator? = null
    private var animFadeOut: ValueAnimator? = null
    private var animHighlight: ValueAnimator? = null
    private var animSlideIn: ValueAnimator? = null

    private var timeoutTask: Disposable? = null

    /**
     * Computed once, on first access, from the width at that moment; a zero width falls back to
     * 100dp. Example: width 400px and 100dp = 300px gives max(320, 300) = 320, or -320 in RTL.
     */
    private val defaultTransX: Float by lazy {
        max(0.8F * width.toFloat(), dpToPx(100).toFloat()) * if (isLayoutRtl) -1F else 1F
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_live_anim_welcome, this)
    }

    fun display(
        welcomeInfo: String?,
        broadcaster: IMRespUserInfo?
    ) {
        // Nothing is shown unless both a message and a broadcaster are present.
        if (welcomeInfo.isNullOrEmpty() || broadcaster == null) {
            return
        }

        if (animating) {
            return
        }
        // Cancels leftovers from an earlier banner and sets alpha 0 and translationX =
        // defaultTransX, which is where the slide-in starts.
        release()
        animating = true

        logger.i("display $welcomeInfo $broadcaster")

        nickname.text = Spanny()
            .append(broadcaster.nickName ?: "", ForegroundColorSpan(Color.WHITE))
            .append(" ")
            .apply {
                // Each badge is added only when a span is provided; the bracketed text is covered
                // by the image span.
                IMChatHelper.provideBroadcasterLevelSpan(broadcaster.memberLevel)
                    ?.let {
                        append(
                            "memberLevel[${broadcaster.memberLevel}]",
                            VerticalImageSpan(context, it)
                        )
                        append(" ")
                    }
                IMChatHelper.provideFinanceLevelSpan(broadcaster.financeLevel)
                    ?.let {
                        append(
                            "finance[${broadcaster.financeLevel}]",
                            VerticalImageSpan(context, it)
                        )
                    }
            }


        avatar.loadThumbnails(
            broadcaster.profilePicture,
            dpToPx(55),
            transformation = Injections.transformCropCircle
        )
        info.text = welcomeInfo


        // Built now but started only by the timer below. It takes alpha from 1 to 0 and
        // translationX from 0 to -defaultTransX in 200ms. Clearing animating on end lets the next
        // display run.
        val fadeOut = {
            animFadeOut = ValueAnimator.ofFloat(1F, 0F).apply {
                duration = 200L
                interpolator = Injections.accelerateDecelerate1Interpolator
                addUpdateListener {
                    val progress = it.animatedValue as Float
                    container.alpha = progress
                    container.translationX = defaultTransX * (progress - 1F)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        logger.i("$this display completedCallback $welcomeInfo")
                        animating = false
                        animHighlight?.cancel()
                    }
                })
            }
            animFadeOut?.start()
        }

        animFadeIn = ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 300L
            interpolator = Injections.accelerateDecelerate1Interpolator
            addUpdateListener {
                container.alpha = it.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                // Ensures this fade-in starts the fade-out at most once.
                var invokedFadeOut = false

                override fun onAnimationStart(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // Disposes any earlier timer so only one fade-out is pending.
                    timeoutTask?.dispose()
                    // The emission is observed on the main thread because the fade-out changes
                    // views.
                    timeoutTask = Observable.timer(4L, TimeUnit.SECONDS)
                        .subscribeOnIO()
                        .observeOnMain()
                        .doOnNext {
                            if (!invokedFadeOut) {
                                invokedFadeOut = true
                                fadeOut.invoke()
                            }
                        }
                        .subscribe()
                }
            })
        }
        animFadeIn?.start()
        // Runs alongside the fade-in for 2800ms, with progress falling from 1 to 0.
        animSlideIn = ValueAnimator.ofFloat(1F, 0F).apply {
            startDelay = 0L
            duration = 2800L
            interpolator = Injections.decelerate1Interpolator
            addUpdateListener {
                val progress = it.animatedValue as Float
                // Piecewise slide with d = 320. At progress 1 it is 16 + 304 = 320; at 0.75 it is
                // 16. From there the second branch gives 32 × 0.5 = 16 and shrinks to 0 at 0.25.
                // The result is a fast approach, then a slow creep, then rest.
                if (progress > 0.75F) {
                    container.translationX =
                        defaultTransX * 0.05F + defaultTransX * 0.95F * (progress - 0.75F) * 4
                } else if (progress > 0.25F) {
                    container.translationX = defaultTransX * 0.1F * (progress - 0.25F)
                } else {
                    container.translationX = 0F
                }
            }
        }
        animSlideIn?.start()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops animators and the timer so none of them touch the views after detach.
        release()
    }

    fun release() {
        animating = false
        container.translationX = defaultTransX
        container.alpha = 0F

        // Only the message is cleared; the nickname and avatar keep their last content until the
        // next display.
        info.text = ""

        animFadeIn?.cancel()
        animFadeOut?.cancel()
        timeoutTask?.dispose()
        animHighlight?.cancel()
        animSlideIn?.cancel()
    }

}
