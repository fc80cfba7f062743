/*
 * Shows one broadcast message as a banner that slides in from the right, stays for fifteen
 * seconds, then slides left while fading out, and reports completion through a callback. display()
 * loads the views, wires the click handler and starts the slide animator, whose end starts the
 * fade-out animator. The animating flag is shared by both animators and release(), so a new
 * message is ignored until the current one has finished or been released. set() must supply room
 * values before a click, since handle() passes them on.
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
import com.rendalia.tianmi.bean.studio.game.handledLocalPlayType
import com.rendalia.tianmi.bean.studio.im.IMWholeChannelMessageDtoBean
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.screenWidth
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.fragmentActivity
import com.rendalia.tianmi.widgets.TextMarqueeView
import com.rendalia.tianmi.bean.studio.game.handledLocalPlayType
import kotlinx.android.synthetic.main.layout_live_anim_broadcast.view.*

class LiveAnimBroadcastLayout : ConstraintLayout {
    // The layout inflates its own children into this view, so the synthetic view references used
    // below resolve only after this runs.
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.layout_live_anim_broadcast, this)
    }

    private val logger by lazy { Logger(this.javaClass.simpleName) }
    private var animSlide: ValueAnimator? = null
    private var animFadeout: ValueAnimator? = null
    // Starts the background rotation at a time-based position from 0 to 3, so different instances
    // begin on different backgrounds.
    private var curIdx = System.currentTimeMillis() % 4
    // True from display() until the fade-out ends or release() runs; while it is true, display()
    // drops new messages.
    private var animating = false
    // Room fields start at -1 until set() is called; handle() passes these values to the jump
    // logic.
    private var roomNo = -1
    private var roomId = -1
    private var roomOwnerId = -1

    fun set(roomNo: Int, roomId: Int, roomOwnerId: Int) {
        this.roomNo = roomNo
        this.roomId = roomId
        this.roomOwnerId = roomOwnerId
    }

    // Clears the images and text, stops both animators and removes the click listener so a
    // released banner cannot trigger a jump.
    fun release() {
        logger.i("release")
        animating = false
        findViewById<ImageView>(R.id.backgroundView).setImageResource(R.color.transparent)
        findViewById<ImageView>(R.id.iconBg).setImageResource(R.color.transparent)
        findViewById<ImageView>(R.id.icon).setImageResource(R.color.transparent)
        findViewById<TextMarqueeView>(R.id.infoBeen).text = ""
        animFadeout?.cancel()
        animSlide?.cancel()
        container.setOnClickListener(null)
    }

    // Releasing on detach stops the animators from updating this view after it leaves the window.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    fun display(data: IMWholeChannelMessageDtoBean, disableJumpRoomEvent: Boolean, completedCallback: () -> Unit) {
        // A message arriving mid-animation is dropped, not queued; the caller must retry after
        // completedCallback.
        if (animating) return
        release()
        animating = true
        analytics("all_notifications_received")
        logger.i("display $data")
        container.alpha = 1f
        backgroundView.setImageResource(provideBackgroundRes())
        icon.load(ImageCached.thumbnail(data.iconUrl, dpToPx(34)), transformation = Injections.transformCropCircle)
        iconBg.load(ImageCached.thumbnail(data.iconBgUrl, dpToPx(40)))
        rightIcon.load(ImageCached.thumbnail(data.rightIcon, dpToPx(30)))
        // The text is set asynchronously, so it may appear after the slide has started.
        SchemeLink2Utils.asyncRegexMessageMultiLines(data.content) {
            infoBeen.text = it
        }
        container.setOnClickCallback {
            analytics("all_notifications_clicked", "${data.jumpType}#${data.jumpUrl}")
            handle(data, disableJumpRoomEvent)
        }
        //fade out
        val fadeOut = {
            animFadeout?.cancel()
            val animator = ValueAnimator.ofFloat(0f, -1f).setDuration(300)
            animator.startDelay = 15_000L
            animator.interpolator = Injections.accelerateDecelerate1Interpolator
            animator.addUpdateListener {
                val n = it.animatedValue as Float
                // Value n goes from 0 to -1: with a screen width of 1080, n = -0.5 puts the banner
                // at -540 while alpha is 0.5.
                container.translationX = screenWidth * n
                container.alpha = 1 - it.animatedFraction
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                // Clears animating before invoking the callback, so the callback can call
                // display() with the next message.
                override fun onAnimationEnd(animation: Animator) {
                    logger.i("display completedCallback $data")
                    animating = false
                    completedCallback.invoke()
                    container.setOnClickListener(null)
                }

            })
            animFadeout = animator
            animFadeout?.start()
        }
        //slide in
        animSlide?.cancel()
        // Value goes from 1 to 0 across screenWidth: 1 places the banner one screen width to the
        // right, 0 at its resting place.
        val animator = ValueAnimator.ofFloat(1f, 0f).setDuration(300)
        animator.interpolator = Injections.accelerateDecelerate1Interpolator
        animator.addUpdateListener {
            val n = it.animatedValue as Float
            container.translationX = screenWidth * n
            logger.i("anim slide ${container.translationX}")
        }
        // The fade-out is chained here, so its 15-second start delay counts from the end of the
        // slide-in.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                fadeOut()
            }
        })
        animSlide = animator
        animSlide?.start()
    }

    private fun handle(data: IMWholeChannelMessageDtoBean, disableJumpRoomEvent: Boolean) {
        // When jumps are disabled, only "goRoom:" URLs are blocked; other jump types still go
        // through.
        if (disableJumpRoomEvent && data.jumpUrl?.startsWith("goRoom:") == true) {
            log("disable JumRoom. maybe linking mic")
            return
        }
        val activity = this.fragmentActivity
        handledLocalPlayType(activity, roomNo, roomOwnerId, data.jumpType, data.jumpUrl)
    }

    private fun provideBackgroundRes(): Int {
        // Increments before choosing: if curIdx starts at 2, the first call yields 3 and the else
        // branch.
        curIdx++
        return when (curIdx % 4) {
            0L -> R.mipmap.img_live_broadcast_bg2
            1L -> R.mipmap.img_live_broadcast_bg3
            2L -> R.mipmap.img_live_broadcast_bg4
            else -> R.mipmap.img_live_broadcast_bg5
        }
    }
}
