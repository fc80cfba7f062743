/*
 * Plays a one-shot entrance banner for a viewer's mount. display fills in the background, avatar
 * and name, fades the container in, then fades it out and reports the end through the caller's
 * callback. When a mount animation URL is found, an SVGA animation is decoded and played, and the
 * fade-out waits for it to finish or fail, with a 12-second timer as a fallback. Otherwise the
 * fade-out starts straight after the fade-in. The animating flag rejects overlapping calls, and
 * release resets views, animators, the SVGA callback and the timer; it also runs on detach.
 */
package com.rendalia.tianmi.main.see.anims

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.info.MountsDtoBean
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.widgets.CustomHeadImageView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 观众进场特殊入场进场动画
 */

class LiveAnimJoinedVipLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    internal val logger by lazy { Logger(javaClass.simpleName) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_live_anim_joined_vip, this)
    }

    fun display(data: MountsDtoBean, completedCallback: () -> Unit) {
        // A call made while a run is in progress is dropped, and its completedCallback is never
        // invoked, so callers must wait for the previous callback before showing the next entrant.
        if (animating) return
        // Clears leftovers from any earlier run first; this also sets the container alpha to 0, so
        // the fade-in starts from invisible.
        release()

        animating = true

        logger.i("display $data")

        findViewById<ImageView>(R.id.backgroundView).load(data.backgroundUrl)
        findViewById<CustomHeadImageView>(R.id.avatar).visibility = View.VISIBLE
        findViewById<CustomHeadImageView>(R.id.avatar).set(data.headImg, data.headframeUrl, dpToPx(48))
        findViewById<TextView>(R.id.info).text = data.nickName + findViewById<TextView>(R.id.info).context.resources.getString(R.string.coming)

        // Deferred so every path can end the same way. Apart from release, its end listener is the
        // only place that clears animating, and the only place completedCallback is called.
        val fadeOut = {
            animFadeOut = ValueAnimator.ofFloat(1f, 0f)
            animFadeOut?.duration = 200
            animFadeOut?.interpolator = Injections.accelerateDecelerate1Interpolator
            animFadeOut?.addUpdateListener { animator ->
                findViewById<ConstraintLayout>(R.id.container).alpha = animator.animatedValue as Float
            }

            animFadeOut?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    logger.i("$this display completedCallback $data")
                    animating = false
                    completedCallback()
                }
            })

            animFadeOut?.start()
        }

        // Read when the fade-in ends to choose between waiting on a timer and fading out at once.
        var hasLocalAnim = false

        val uniqueNumId = data.mountsId
        val url = LottieAnimWidgetsUtilHelper.getUrl(uniqueNumId)
        // An empty URL means the mount has no animation, so the banner only fades in and out,
        // about 300 + 200 = 500 ms in total.
        if (url.isNotEmpty()) {
            hasLocalAnim = true
            log("SVGAParser vipLayoutDisplay url==$url")
            SVGAHelper.decodeFromURL(url)
                .subscribe(object : ObserverAdapter<SVGAVideoEntity>() {
                    override fun onNext(t: SVGAVideoEntity) {
                        logger.i("SVGAParser vipLayoutDisplay onComplete()")
                        findViewById<SVGAImageView?>(R.id.animView)?.setVideoItem(t)
                        findViewById<SVGAImageView?>(R.id.animView)?.startAnimation()
                    }

                    override fun onError(e: Throwable) {
                        logger.i("SVGAParser vipLayoutDisplay onError()")

                        // The class-level flag lets only the first of onError and onFinished start
                        // the fade-out. Disposing the timer stops the fallback from firing as
                        // well.
                        if (!invokedFadeOut) {
                            invokedFadeOut = true
                            timeoutTask?.dispose()
                            fadeOut()
                        }
                    }
                }.also { it.bindLifecycle(findViewById<SVGAImageView>(R.id.animView)) })

            findViewById<SVGAImageView>(R.id.animView).setCallback(object : SVGACallback {
                override fun onPause() {
                    logger.i("SVGAParser SVGACallback onPause()")
                }

                // Normal end of SVGA playback; release later sets this callback to null so a
                // stopped animation cannot reach a finished run.
                override fun onFinished() {
                    logger.i("SVGAParser SVGACallback onFinished()")
                    if (!invokedFadeOut) {
                        invokedFadeOut = true
                        timeoutTask?.dispose()
                        fadeOut()
                    }
                }

                override fun onRepeat() {
                    logger.i("SVGAParser SVGACallback onRepeat()")
                }

                override fun onStep(frame: Int, percentage: Double) {
                    logger.i("SVGAParser SVGACallback onStep() frame $frame percentage $percentage")
                }
            })
        }

        // Animates the container alpha from 0 to 1 over 300 ms, making the coming label visible
        // from the first frame.
        animSlideIn = ValueAnimator.ofFloat(0f, 1f)
        animSlideIn?.duration = 300
        animSlideIn?.interpolator = Injections.accelerateDecelerate1Interpolator
        animSlideIn?.addUpdateListener { animator ->
            findViewById<ConstraintLayout>(R.id.container).alpha = animator.animatedValue as Float
            findViewById<TextView>(R.id.coming).visibility = View.VISIBLE
        }

        animSlideIn?.addListener(object : AnimatorListenerAdapter() {
            var invokedFadeOut = false

            override fun onAnimationEnd(animation: Animator) {
                if (hasLocalAnim) {
                    // Any pending timer is disposed before a new one is stored, so only one timer
                    // is referenced at a time.
                    timeoutTask?.dispose()
                    timeoutTask = Observable.timer(12, TimeUnit.SECONDS)
                        .subscribeOnIO()
                        .observeOnMain()
                        .doOnNext {
                            if (!invokedFadeOut) {
                                invokedFadeOut = true
                                fadeOut()
                            }
                        }.subscribe()
                } else {
                    // Without a mount animation, the fade-out follows the fade-in directly.
                    fadeOut()
                }
            }
        })
        animSlideIn?.start()
    }

    private var animSlideIn: ValueAnimator? = null
    private var animFadeOut: ValueAnimator? = null
    /**
     * Kept in a field so the SVGA callbacks and release can cancel the 12-second fallback.
     */
    internal var timeoutTask: Disposable? = null

    private var invokedFadeOut = false
    internal var animating = false

    /**
     * Stops animators, playback and the timer once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    fun release() {
        invokedFadeOut = false
        animating = false
        // Alpha 0 plus the hidden avatar and label keep the layout blank until the next display.
        findViewById<ConstraintLayout>(R.id.container).alpha = 0f
        findViewById<CustomHeadImageView>(R.id.avatar).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.backgroundView).setImageResource(R.color.transparent)
        findViewById<TextView>(R.id.info).text = ""
        findViewById<TextView>(R.id.coming).visibility = View.INVISIBLE
        if (findViewById<SVGAImageView>(R.id.animView).isAnimating) {
            findViewById<SVGAImageView>(R.id.animView).stopAnimation()
        }
        findViewById<SVGAImageView>(R.id.animView).callback = null
        // Cancelling a running Android animator still calls its onAnimationEnd, so cancelling the
        // fade-out invokes completedCallback. The timer is disposed after these cancels, so a
        // timer scheduled by the cancelled fade-in's end listener is cleared too.
        animSlideIn?.cancel()
        animFadeOut?.cancel()

        timeoutTask?.dispose()
    }
}
