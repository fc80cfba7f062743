/*
 * Displays a match count, a hint line and two avatars around a pulsing heart. While the view is
 * attached, heartAnimator scales heartView between 1 and 1.2 without end, and detaching cancels
 * it. set writes the count, slides the new hint in over the old one, and starts heartLineView's
 * line animation with a block that fills both avatars. matchingTextViewAnim carries the incoming
 * text only during the slide and is emptied afterward, leaving matchingTextView with the settled
 * hint.
 */
package com.rendalia.tianmi.main.home.makefriends.widgets

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.LayoutFatematchViewBinding
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getActivity

class FateMatchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutFatematchViewBinding.inflate(LayoutInflater.from(context), this)
    private var heartAnimator: ValueAnimator? = null

    init {
        // Clears the incoming-text view so that only matchingTextView shows at first.
        reset()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startSelectedAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        heartAnimator?.cancel()
        heartAnimator = null
    }

    fun set(count: Int, hint: String, leftAvatar: String, rightAvatar: String) {
        reset()
        binding.matchingCountView.text = context.getString(R.string._home_top_match_count_hint, count)
        setMatchingText(hint)

        binding.heartLineView.startLineAnimation {
            // The block can run while the screen is closing; it skips filling the avatars once the
            // host activity is finishing.
            if (getActivity()?.isFinishing == true) return@startLineAnimation
            binding.girlAvatar.set(R.mipmap.img_home_item_head_top_left_bg, R.mipmap.img_home_item_head_top_left_color, leftAvatar)
            binding.boyAvatar.set(R.mipmap.img_home_item_head_top_right_bg, R.mipmap.img_home_item_head_top_right_color, rightAvatar)
        }
    }

    private fun setMatchingText(text: String) {
        binding.matchingTextView.animate().cancel()
        binding.matchingTextViewAnim.animate().cancel()

        binding.matchingTextViewAnim.text = text
        // Both values advance at the same fraction over 400 ms. "one" lifts the old text from 0 to
        // 14 dp above, and "two" raises the new text from 14 dp below to 0. The two lines
        // therefore stay exactly 14 dp apart throughout, and the new line ends where the old one
        // began.
        val anim = ValueAnimator.ofPropertyValuesHolder(
            PropertyValuesHolder.ofFloat("one", 0f, -dpToPx(14).toFloat()),
            PropertyValuesHolder.ofFloat("two", dpToPx(14).toFloat(), 0f)
        )
        anim.duration = 400
        anim.interpolator = Injections.decelerate1Interpolator
        anim.addUpdateListener {
            binding.matchingTextView.translationY = it.getAnimatedValue("one") as Float
            binding.matchingTextViewAnim.translationY = it.getAnimatedValue("two") as Float
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}

            // Moves the new text into matchingTextView and snaps that view back to 0, so the next
            // slide starts from the resting position.
            override fun onAnimationEnd(animation: Animator) {
                binding.matchingTextView.text = text
                binding.matchingTextView.translationY = 0f
                binding.matchingTextViewAnim.text = ""
            }

        })
        anim.start()
    }

    private fun reset() {
        binding.matchingTextViewAnim.text = ""
    }

    private fun startSelectedAnimation() {
        // Cancels any earlier pulse so that reattaching does not run two animators on heartView.
        heartAnimator?.cancel()
        val scaleAnimator = ValueAnimator.ofFloat(1f, 1.2f)
        scaleAnimator.duration = 800
        // REVERSE with INFINITE makes each pulse go from 1 to 1.2 and back, 1.6 s per full cycle.
        scaleAnimator.setRepeatMode(ValueAnimator.REVERSE)
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE)
        scaleAnimator.interpolator = Injections.accelerateDecelerate1Interpolator
        scaleAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            binding.heartView.scaleX = value
            binding.heartView.scaleY = value
        }
        heartAnimator = scaleAnimator
        scaleAnimator.start()
    }

}
