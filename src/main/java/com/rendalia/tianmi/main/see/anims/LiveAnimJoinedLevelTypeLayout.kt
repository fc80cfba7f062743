/*
 * Shows a live-room entry banner with the user's level number, a level icon and their nickname
 * followed by the join text. `display` fills the views and then starts a fade-in and a 2.8-second
 * slide at the same time. When the fade-in ends, a 4-second timer starts, and the timer triggers
 * the fade-out, which calls the completion callback. The `animating` flag makes `display` ignore
 * calls while a run is in progress. `release` cancels every animator and the timer, then parks the
 * container off-screen and transparent; it runs before each display and on detach.
 */
package com.rendalia.tianmi.main.see.anims

import android.animation.Animator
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
import com.rendalia.tianmi.bean.personal.getFinanceLevelType
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.ellipsizeEnd
import com.rendalia.tianmi.tools.others.isLayoutRtl
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 直播间进场等级动画
 */
class LiveAnimJoinedLevelTypeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs) {

    /**
     * Holds the 4-second wait between the end of fade-in and the start of fade-out; it is disposed
     * before being replaced and in `release`.
     */
    private var timeoutTask: Disposable? = null
    private var animFadeIn: ValueAnimator? = null
    private var animFadeOut: ValueAnimator? = null
    /**
     * This class only cancels it, at the end of fade-out and in `release`.
     */
    internal var animHighlight: ValueAnimator? = null
    private var animSlideIn: ValueAnimator? = null
    /**
     * Set true by `display` and cleared when fade-out ends or `release` runs.
     */
    internal var animating: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_live_anim_level_type, this)
    }

    /**
     * logger类
     */
    private val logger by lazy {
        Logger(this::class.java.simpleName)
    }

    /**
     * 默认的translation x坐标
     */
    private val defaultTransX by lazy {
        // The lazy value is computed once, on first access, usually from `release` inside the
        // first `display`. If the view has no width yet, width is 0 and the 100dp floor applies.
        // Example: width 600px gives 480, 100dp at density 2 is 200, so the result is 480, or -480
        // in RTL.
        val r = width * 0.8F
        Math.max(r, dpToPx(100).toFloat()) * (if (isLayoutRtl()) -1F else 1F)
    }

    fun display(data: IMRespUserInfo, completedCallback: () -> Unit) {
        logger.i("display ${animating} $data ")
        // A call made during a run is dropped, and its callback is never invoked.
        if (animating) {
            return
        }
        // Clears any leftover animators and timer and resets the container before the new run.
        release()
        animating = true
        // The pair's second value is shown as the level text, and its first value selects the
        // icon.
        val type = data.getFinanceLevelType()
        // 赋值操作
        findViewById<TextView>(R.id.levelTypeLevel).text = type.second.toString()
        findViewById<ImageView>(R.id.lvIcon).setImageResource(lvIconRes(type.first.toInt()))
        // 昵称 + 进入直播间文案
        findViewById<TextView>(R.id.info).text = "${ellipsizeEnd(data.nickName, 10)} ${
        findViewById<TextView>(R.id.info).context.resources.getString(R.string.join_the_live)}"
        // fade out local function
        fun fadeOut() {
            // As alpha goes from 1 to 0, translationX goes from 0 to -defaultTransX, so the banner
            // leaves on the opposite side. At r=0.5 it sits at -0.5·defaultTransX.
            animFadeOut = ValueAnimator.ofFloat(1F, 0F).apply {
                duration = 200
                interpolator = Injections.accelerateDecelerate1Interpolator
                addUpdateListener {
                    val r = it.animatedValue as Float
                    findViewById<ConstraintLayout>(R.id.container).alpha = r
                    findViewById<ConstraintLayout>(R.id.container).translationX =
                            defaultTransX * (r - 1F)
                }
                addListener(object : AnimatorListenerAdapter() {
                    // Android also calls `onAnimationEnd` on cancel, so a `release` during
                    // fade-out still runs `completedCallback`.
                    override fun onAnimationEnd(animation: Animator) {
                        logger.i("$this display completedCallback $data")
                        animating = false
                        animHighlight?.cancel()
                        // 完成结束
                        completedCallback()
                    }
                })
            }
            animFadeOut?.start()
        }
        // fade in
        animFadeIn = ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 300
            interpolator = Injections.accelerateDecelerate1Interpolator
            addUpdateListener {
                findViewById<ConstraintLayout>(R.id.container).alpha = it.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                // Makes sure `fadeOut` starts at most once for this listener.
                var invokedFadeOut = false
                override fun onAnimationEnd(animation: Animator) {
                    // The timer runs on IO and emits on the main thread, so `fadeOut` touches
                    // views on the UI thread.
                    timeoutTask?.dispose()
                    timeoutTask = Observable.timer(4, TimeUnit.SECONDS)
                        .subscribeOnIO()
                        .observeOnMain()
                        .doOnNext {
                            if (!invokedFadeOut) {
                                invokedFadeOut = true
                                fadeOut()
                            }
                        }
                        .subscribe()

                }
                override fun onAnimationStart(animation: Animator) {
                }
            })
        }
        animFadeIn?.start()
        // slider
        animSlideIn = ValueAnimator.ofFloat(1F, 0F).apply {
            startDelay = 0
            duration = 2800
            interpolator = Injections.decelerate1Interpolator
            addUpdateListener { animation: ValueAnimator ->
                val r = animation.animatedValue as Float
                // r falls from 1 to 0. Above 0.75 the banner moves quickly from defaultTransX to
                // 0.05·defaultTransX. It then creeps to 0 by r=0.25 and stays there, and the
                // position is continuous at both joins. Example: with defaultTransX 480 and
                // r=0.875, the position is 24+456·0.5=252.
                when {
                    r > 0.75F -> findViewById<ConstraintLayout>(R.id.container).translationX =
                            defaultTransX * 0.05F + defaultTransX * 0.95F * (r - 0.75F) * 4F
                    r > 0.25F -> findViewById<ConstraintLayout>(R.id.container).translationX =
                            defaultTransX * 0.1F * (r - 0.25F)
                    else -> findViewById<ConstraintLayout>(R.id.container).translationX = 0F
                }
            }
        }
        animSlideIn?.start()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animators and the timer so they do not keep running after the view leaves the
        // window.
        release()
    }

    fun release() {
        animating = false
        findViewById<ConstraintLayout>(R.id.container).translationX = defaultTransX
        findViewById<ConstraintLayout>(R.id.container).alpha = 0F
        findViewById<TextView>(R.id.info).text = ""

        // Cancelling fade-in triggers its `onAnimationEnd`, which schedules a new timer. Disposing
        // `timeoutTask` after this line cancels that timer, so the order matters.
        animFadeIn?.cancel()
        animFadeOut?.cancel()
        timeoutTask?.dispose()
        animHighlight?.cancel()
        animSlideIn?.cancel()
    }

    /**
     * 等级对应的icon
     */
    private fun lvIconRes(levelType: Int): Int {
        // Types 2 to 8 have their own icons; 1 and any other value fall back to `level_type_1`.
        return when (levelType) {
            2 -> R.mipmap.level_type_11
            3 -> R.mipmap.level_type_21
            4 -> R.mipmap.level_type_wang
            5 -> R.mipmap.level_type_di
            6 -> R.mipmap.level_type_shen
            7 -> R.mipmap.level_type_sheng
            8 -> R.mipmap.level_type_zhizun
            else -> R.mipmap.level_type_1
        }
    }
}
