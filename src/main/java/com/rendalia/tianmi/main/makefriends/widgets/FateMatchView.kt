/*
 * A card that shows a match count, a sliding hint line, a heart-shaped line that grows outward,
 * two avatars and a pulsing heart. set() clears the overlay text, updates the count and slides the
 * new hint in. It then starts the line animation in heartLineView. The avatars are loaded only
 * when that animation ends and the host activity is still alive. The heart pulse runs from attach
 * to detach on its own animator.
 */
package com.rendalia.tianmi.main.makefriends.widgets

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.LayoutFatematchViewBinding
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getActivity

class FateMatchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutFatematchViewBinding =
        LayoutFatematchViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the running pulse so detach can cancel it and a restart can replace it.
     */
    private var heartAnimator: ValueAnimator? = null

    init {
        reset()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The pulse restarts on every attach because detach cancels it and clears the reference.
        startSelectedAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        heartAnimator?.cancel()
        heartAnimator = null
    }

    fun set(count: Int, hint: String, leftAvatar: String, rightAvatar: String) {
        reset()
        binding.matchingCountView.text =
            context.getString(R.string._home_top_match_count_hint, count)
        setMatchingText(hint)
        binding.heartLineView.startLineAnimation {
            // The avatars load about 800 ms after set(), so they are skipped if the activity is
            // gone or closing by then.
            if (getActivity() == null || getActivity()?.isDestroyed == true || getActivity()?.isFinishing == true) return@startLineAnimation
            binding.girlAvatar.set(
                R.mipmap.img_home_item_head_top_left_bg,
                R.mipmap.img_home_item_head_top_left_color,
                leftAvatar
            )
            binding.boyAvatar.set(
                R.mipmap.img_home_item_head_top_right_bg,
                R.mipmap.img_home_item_head_top_right_color,
                rightAvatar
            )
        }
    }

    /**
     * Cross-slides the hint. The current text in matchingTextView moves up 14dp while the new text
     * in matchingTextViewAnim rises from 14dp below to rest. At the end the new text is moved into
     * matchingTextView, its offset is reset to 0 and the overlay is emptied.
     */
    private fun setMatchingText(matchingText: String) {
        binding.matchingTextView.animate().cancel()
        binding.matchingTextViewAnim.animate().cancel()
        binding.matchingTextViewAnim.text = matchingText

        ValueAnimator.ofPropertyValuesHolder(
            PropertyValuesHolder.ofFloat("one", 0f, -dpToPx(14).toFloat()),
            PropertyValuesHolder.ofFloat("two", dpToPx(14).toFloat(), 0f)
        ).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                // The decelerate curve maps time 0.5 to 0.75. At the halfway point, "one" is
                // -10.5dp and "two" is 3.5dp.
                binding.matchingTextView.translationY = it.getAnimatedValue("one") as Float
                binding.matchingTextViewAnim.translationY = it.getAnimatedValue("two") as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.matchingTextView.text = matchingText
                    binding.matchingTextView.translationY = 0f
                    binding.matchingTextViewAnim.text = ""
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            start()
        }
    }

    /**
     * Only the overlay text is cleared; the visible hint stays until the next slide finishes.
     */
    private fun reset() {
        binding.matchingTextViewAnim.text = ""
    }

    private fun startSelectedAnimation() {
        heartAnimator?.cancel()

        // The scale goes from 1 to 1.2 in 800 ms and back again, so one full beat takes 1.6 s. It
        // repeats until cancelled.
        ValueAnimator.ofFloat(1f, 1.2f).apply {
            duration = 800
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.heartView.scaleX = value
                binding.heartView.scaleY = value
            }

            heartAnimator = this
            start()
        }
    }
}
