/*
 * Plays a reveal animation on two bound images each time the companion's display() is called. The
 * image scales and fades in and then pulses, while the background fades in and swings back and
 * forth in rotation. A handler message fades both out six seconds later. display() sets
 * displayEvent to a new object and then to null, so an attached view reacts once and a view that
 * attaches later does not replay it.
 */
package com.rendalia.tianmi.main.game.mining.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData

import com.rendalia.tianmi.databinding.ViewMiningLuckyAnimBinding
import com.rendalia.tianmi.tools.ViewUtil

class MiningLuckyAnimView : ConstraintLayout {

    private val binding = ViewMiningLuckyAnimBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both looping animators are kept so a new display or a detach can cancel them; otherwise they
     * would run forever.
     */
    private var animator1: ValueAnimator? = null
    private var animator2: ValueAnimator? = null

    private val msgHideTask = 201
    private val viewHandler by lazy {
        Handler(Looper.getMainLooper(), Handler.Callback {
            // Removes any duplicate hide message still queued.
            it.target.removeMessages(it.what)
            if (it.what == msgHideTask) {
                binding.image.animate().alpha(0f).start()
                binding.imageBg.animate().alpha(0f).start()
            }
            true
        })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.image.visibility = INVISIBLE
        binding.imageBg.visibility = INVISIBLE
        binding.image.alpha = 0f
        binding.imageBg.alpha = 0f
    }

    constructor(context: Context) : this(context, null)

    private fun animToDisplay() {
        binding.image.visibility = VISIBLE
        binding.imageBg.visibility = VISIBLE

        // Reset first so each call replays the pop-in from zero even while an earlier run is still
        // going.
        binding.image.alpha = 0f
        binding.image.scaleX = 0f
        binding.image.scaleY = 0f
        binding.imageBg.alpha = 0f

        binding.image.animate().cancel()
        binding.image.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(500).start()
        binding.imageBg.animate().cancel()
        binding.imageBg.animate().alpha(1f).setDuration(300).start()

        var anim: ValueAnimator?

        animator1?.cancel()

        // Pulses the scale between 1 and 1.05, 1200 ms each way, starting 400 ms in, near the end
        // of the 500 ms pop-in.
        anim = ValueAnimator.ofFloat(1f, 1.05f).apply {
            interpolator = DecelerateInterpolator()

            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            startDelay = 400
            duration = 1200L
            addUpdateListener {
                val v = it.animatedValue as Float
                binding.image.scaleX = v
                binding.image.scaleY = v
            }
        }
        animator1 = anim
        anim.start()



        animator2?.cancel()
        // With REVERSE, the background turns 0 to 360 degrees over 14 s and then back, so it
        // swings rather than spinning continuously.
        anim = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = DecelerateInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            startDelay = 400
            duration = 14000L
            addUpdateListener {
                val v = it.animatedValue as Float
                binding.imageBg.rotation = v
            }
        }
        animator2 = anim
        anim.start()


        // The hide step only fades alpha; both looping animators keep running until the next
        // display or a detach.
        viewHandler.sendEmptyMessageDelayed(msgHideTask, 6000L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewHandler.removeMessages(msgHideTask)
        animator1?.cancel()
        animator2?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ViewUtil.observe(displayEvent, this) {
            if (it != null) {
                animToDisplay()
            }
        }
    }

    companion object {
        val displayEvent: MutableLiveData<Any?> = MutableLiveData()
        fun display() {
            // A fresh object each time makes every call a distinct non-null value.
            displayEvent.value = Any()
            displayEvent.value = null
        }
    }
}
