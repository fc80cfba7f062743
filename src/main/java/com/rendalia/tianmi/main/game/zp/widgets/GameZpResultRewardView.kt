/*
 * Animates one gift row. start fills in the name, icon, count and a quality colour, then runs two
 * chained ValueAnimator phases held in animator. The first slides the row up into a slot set by
 * pos while it fades in; the second waits, then slides it further up while it fades out. endAction
 * runs only when the second phase ends, which is how the owning layout learns the row can be
 * reused.
 */
package com.rendalia.tianmi.main.game.zp.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.databinding.ViewZpResultRewardBinding
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil

class GameZpResultRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    init {
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Inflates the row layout with this view as its parent.
     */
    private val binding: ViewZpResultRewardBinding =
        ViewZpResultRewardBinding.inflate(LayoutInflater.from(context), this)

    fun start(data: GiftListBean, pos: Int, endAction: Runnable) {
        binding.giftName.text = data.giftName ?: ""
        ViewUtil.load(binding.giftIcon, data.giftImgUrl)
        binding.giftCount.text = "${data.giveAmount} "

        // Name colour depends on the gift quality.
        val color = when (data.q) {
            1 -> "#6FEDFC"
            2 -> "#D34FE2"
            3 -> "#FFE801"
            else -> "#FFFFFF"
        }
        binding.giftName.setTextColor(Util.getColor(color))

        // The slot position comes from pos: for pos 2 the row rests at 100 + 2 × 34 = 168 dp,
        // enters from 268 dp and leaves towards 98 dp.
        val centerTransY = Util.dpToPx(100) + pos.toFloat() * Util.dpToPx(34)
        val bottomTransY = centerTransY + Util.dpToPx(100)
        val topTransY = centerTransY - Util.dpToPx(70)
        binding.root.alpha = 0.0f

        // Slide in from below, then after a pause slide up and fade out.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(bottomTransY, centerTransY).apply {
            this.interpolator = DecelerateInterpolator()
            duration = 500
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.root.translationY = value
                // Alpha follows the linear fraction, so the fade-in is even while the movement
                // decelerates.
                binding.root.alpha = it.animatedFraction
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animator?.cancel()
                    animator = ValueAnimator.ofFloat(centerTransY, topTransY).apply {
                        this.interpolator = DecelerateInterpolator()
                        // The row holds at its slot for 1000 ms, so one row takes 500 + 1000 + 500
                        // = 2000 ms in all.
                        startDelay = 1000
                        duration = 500
                        addUpdateListener {
                            val value = it.animatedValue as Float
                            binding.root.translationY = value
                            binding.root.alpha = 1 - it.animatedFraction
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // This runs after the fade to alpha 0, so the row is left in place
                                // but invisible, not removed.
                                endAction.run()
                            }
                        })
                    }
                    animator?.start()
                }
            })
        }
        animator?.start()
    }

    private var animator: ValueAnimator? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops whichever phase is currently stored in animator when the row leaves the window.
        animator?.cancel()
    }
}
