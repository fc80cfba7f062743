package com.rendalia.tianmi.main.see.youxi

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.dpToPx

import io.reactivex.disposables.Disposable

/**
 * Plays a burst of 16 diamond images from the center of this frame. Each image moves to its own
 * offset while fading out, with staggered start delays. The images are created and added the first
 * time start() or stop() touches animViews. stop() cancels them all, and detaching from the window
 * calls stop().
 */
class DiamondAnimView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Because this is lazy, reading it in start or stop is what first builds the children and adds
     * them to this layout.
     */
    private val animViews: List<ImageView> by lazy {
        animList.map { provideDiamondImageView(it) }
            .onEach { addView(it) }
    }

    /**
     * One LayoutParams instance is shared by all 16 images, which all sit centered.
     */
    private val childLP: FrameLayout.LayoutParams by lazy {
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                gravity = Gravity.CENTER
            }
    }

    /**
     * Arguments are the end offsets X and Y in px, the start delay in ms and the duration in ms.
     * Each of the last eight mirrors one of the first eight through the center with the same
     * timing. For example, the first image starts at 200 ms and ends 1700 ms after start() at
     * (22dp, 15dp), fully transparent.
     */
    private val animList: List<Anim> by lazy {
        listOf(
            Anim(dpToPx(22), dpToPx(15), 200, 1500),
            Anim(-dpToPx(30), dpToPx(21), 250, 1500),
            Anim(dpToPx(33), dpToPx(23), 300, 1500),
            Anim(dpToPx(44), -dpToPx(20), 350, 1500),
            Anim(-dpToPx(10), dpToPx(-50), 400, 1500),
            Anim(-dpToPx(10), -dpToPx(50), 450, 1500),
            Anim(dpToPx(60), -dpToPx(18), 500, 1500),
            Anim(-dpToPx(7), -dpToPx(70), 700, 1500),
            Anim(-dpToPx(22), -dpToPx(15), 200, 1500),
            Anim(dpToPx(30), -dpToPx(21), 250, 1500),
            Anim(-dpToPx(33), -dpToPx(23), 300, 1500),
            Anim(-dpToPx(44), dpToPx(20), 350, 1500),
            Anim(dpToPx(10), -dpToPx(-50), 400, 1500),
            Anim(dpToPx(10), dpToPx(50), 450, 1500),
            Anim(-dpToPx(60), dpToPx(18), 500, 1500),
            Anim(dpToPx(7), dpToPx(70), 700, 1500)
        )
    }

    private var secondAnimTask: Disposable? = null
    private var thirdAnimTask: Disposable? = null

    /**
     * Calls stop first and resets alpha and translation, so a repeat call restarts every image
     * from the center instead of from where it is mid-flight.
     */
    fun start() {
        stop()
        animViews.forEach { imageView ->
            val anim = imageView.tag as? Anim ?: return@forEach
            imageView.alpha = 1f
            imageView.translationX = 0f
            imageView.translationY = 0f
            imageView.animate()
                .setStartDelay(anim.delay.toLong())
                .setDuration(anim.duration.toLong())
                .translationX(anim.endX.toFloat())
                .translationY(anim.endY.toFloat())
                .alpha(0f)
                .setInterpolator(Injections.accelerateDecelerate1Interpolator)
                .start()
        }
    }

    fun stop() {
        secondAnimTask?.dispose()
        thirdAnimTask?.dispose()
        animViews.forEach {
            it.animate().cancel()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    private fun provideDiamondImageView(anim: Anim): ImageView {
        return ImageView(context).also {
            // The Anim is kept in the tag so start() can read each image's motion back.
            it.tag = anim
            it.layoutParams = childLP
            it.setImageResource(R.mipmap.img_crazy_diamond)
        }
    }

    class Anim(
        val endX: Int,
        val endY: Int,
        val delay: Int,
        val duration: Int
    )
}
