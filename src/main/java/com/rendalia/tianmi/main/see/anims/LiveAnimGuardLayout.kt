/*
 * Shows a guard's entry banner in a live room. display fills in the background, the framed round
 * avatar and the nickname text. It then slides the container in from the right, holds it, and
 * slides it out to the left while fading it. The animating flag blocks overlapping calls until the
 * fade-out ends and the completion callback runs. release clears the images and text and cancels
 * both animators. It runs before each display and on detach.
 */
package com.rendalia.tianmi.main.see.anims

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.shouhu.GuardEnterBean
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.screenWidth
import com.rendalia.tianmi.widgets.TextMarqueeView

/**
 * 直播间 守护进场动画布局
 */
class LiveAnimGuardLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val logger: Logger by lazy {
        Logger(javaClass.simpleName)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_live_anim_guard, this)
    }


    /**
     * These hold the values passed to set and stay -1 until it is called.
     */
    private var roomNo = -1
    private var roomId = -1
    private var roomOwnerId = -1

    private var animSlide: ValueAnimator? = null
    private var animFadeout: ValueAnimator? = null

    /**
     * True from the start of display until the fade-out's end listener clears it.
     */
    var animating = false

    fun set(roomNo: Int, roomId: Int, roomOwnerId: Int) {
        this.roomNo = roomNo
        this.roomId = roomId
        this.roomOwnerId = roomOwnerId
    }

    fun release() {
        // Transparent color resources replace the loaded images, so a later banner never briefly
        // shows the previous guard.
        findViewById<ImageView>(R.id.backgroundView).setImageResource(R.color.transparent)
        findViewById<ImageView>(R.id.iconBg).setImageResource(R.color.transparent)
        findViewById<ImageView>(R.id.icon).setImageResource(R.color.transparent)
        findViewById<TextMarqueeView>(R.id.infoBeen).text = ""

        animFadeout?.cancel()
        animSlide?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    fun display(data: GuardEnterBean, completedCallback: () -> Unit) {
        // Returns without calling completedCallback, so a banner offered while one is showing is
        // dropped, not queued.
        if (animating) return
        release()

        animating = true

        logger.i("display $data")

        // The previous fade-out leaves alpha at 0, so it must be restored before the slide-in.
        findViewById<ConstraintLayout>(R.id.container).alpha = 1f

        findViewById<ImageView>(R.id.backgroundView).load(
            ImageCached.thumbnail(data.backgroundUrl, screenWidth, dpToPx(50))
        )
        findViewById<ImageView>(R.id.icon).load(
            ImageCached.thumbnail(data.headImg, dpToPx(45)),
            transformation = Injections.transformCropCircle
        )
        findViewById<ImageView>(R.id.iconBg).load(ImageCached.thumbnail(data.headframeUrl, dpToPx(60)))
        findViewById<TextMarqueeView>(R.id.infoBeen).setText(
            String.format(
                getString(R.string.txt_guard_enter_room_im), data.nickName
            )
        )
        // Runs only from the slide-in's end listener, so the hold delay counts from when the
        // banner is fully in place.
        val fadeOut : () -> Unit = {
            animFadeout = ValueAnimator.ofFloat(0f, -1f).apply {
                duration = 300
                // Keeps the banner on screen for 15 seconds before it leaves.
                startDelay = 15000
                interpolator = Injections.accelerateDecelerate1Interpolator
                addUpdateListener {
                    val value = it.animatedValue as Float
                    findViewById<ConstraintLayout>(R.id.container).translationX = screenWidth * value
                    findViewById<ConstraintLayout>(R.id.container).alpha = 1f - it.animatedFraction
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        logger.i("$this display completedCallback $data")
                        // Clearing the flag before the callback lets the callback start the next
                        // display right away.
                        animating = false
                        completedCallback()
                    }
                })
            }
            animFadeout?.start()
        }
        // Value 1 to 0 moves translationX from screenWidth to 0, so the banner enters from the
        // right edge.
        animSlide = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300
            interpolator = Injections.accelerateDecelerate1Interpolator
            addUpdateListener {
                val value = it.animatedValue as Float
                findViewById<ConstraintLayout>(R.id.container).translationX = screenWidth * value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    fadeOut()
                }
            })
        }
        animSlide?.start()
    }


}
