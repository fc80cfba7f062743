/*
 * Plays a short rock-paper-scissors animation, then reports a result that was chosen once, when
 * the view was built. setSourceType stores the request data and starts guessFistStart, which
 * bounces the fist image through three fixed pictures; each bounce starts the next one from its
 * end listener. After the third bounce, typeUrl shows the picture for randomResult and posts a
 * delayed message, and the handler then runs the callback and sends the result through getApi2.
 * Neither currentIndex nor randomResult is ever reset, so a second setSourceType call skips the
 * bounces and goes straight to the final picture.
 */
package com.rendalia.tianmi.main.game.fist

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.databinding.GuessFistViewBinding
import kotlin.random.Random

class GuessFistView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = GuessFistViewBinding.inflate(LayoutInflater.from(context), this)
    private val whatMessageExit = 1115
    private var currentIndex = 0
    private var animator: ValueAnimator? = null
    private var sourceType = 0
    /**
     * Stays fixed at 0 to 2 for the life of the instance: in typeUrl, 0 shows shitou_icon, 1
     * jiandao_icon and 2 bu_icon, and its decimal string is the value that gets reported.
     */
    private val randomResult = Random.nextInt(3)
    private var targetId: Int? = 0
    var callback: () -> Unit = {}
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (whatMessageExit == msg.what) {
                // Drops any other queued exit messages, so one delivery runs the callback and the
                // report only once.
                msg.target.removeMessages(whatMessageExit)

                callback()

                getApi2(this@GuessFistView).reportGameResult(sourceType, 3, randomResult.toString(), targetId ?: 0, object : ApiRespListener<Any>() {})

            }
        }
    }

    init {
        clipChildren = false
        clipToPadding = false
    }

    /**
     *
     * @param callback 回调，有调用的话
     */
    fun setSourceType(sourceType: Int, targetId: Int, callback: () -> Unit = {}) {
        this.sourceType = sourceType
        this.targetId = targetId
        this.callback = callback
        guessFistStart(randomResult)
    }

    /**
     * Shows the final picture, then waits 1000 ms before the handler ends the round, so the result
     * stays visible for one second.
     */
    private fun typeUrl(randomIndex: Int) {
        when (randomIndex) {
            0 -> binding.fistViw.setImageResource(R.mipmap.shitou_icon)
            1 -> binding.fistViw.setImageResource(R.mipmap.jiandao_icon)
            2 -> binding.fistViw.setImageResource(R.mipmap.bu_icon)
        }
        handler.sendEmptyMessageDelayed(whatMessageExit, 1000)
    }

    private fun guessFistStart(randomIndex: Int) {
        // currentIndex values 0, 1 and 2 select the three bounce pictures. onAnimationStart
        // increments it, so after three bounces it reads 3 and the else branch ends the sequence.
        when (currentIndex) {
            0 -> binding.fistViw.setImageResource(R.mipmap.bu_icon)           // 布
            1 -> binding.fistViw.setImageResource(R.mipmap.jiandao_icon)     // 剪刀
            2 -> binding.fistViw.setImageResource(R.mipmap.shitou_icon)      // 石头
            else -> {
                animator?.cancel()
                typeUrl(randomIndex)
                return
            }
        }
        animator?.cancel()
        val animator = ValueAnimator.ofFloat(0f, 50f)
        animator.apply {
            // There are four 100 ms passes, one plus three repeats. REVERSE mode takes them 0 to
            // 50 to 0 to 50 to 0, so each picture bounces twice in 400 ms and ends back at
            // translationY 0.
            repeatCount = 3
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            duration = 100
            addUpdateListener { animation ->
                val y = animation.animatedValue as Float
                binding.fistViw.translationY = y
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    currentIndex += 1
                    binding.fistViw.visibility = VISIBLE
                }

                // Starting the next step from the end listener keeps the steps in order: bu,
                // jiandao, shitou, then the result.
                override fun onAnimationEnd(animation: Animator) {
                    guessFistStart(randomIndex)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        this.animator = animator
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }
}
