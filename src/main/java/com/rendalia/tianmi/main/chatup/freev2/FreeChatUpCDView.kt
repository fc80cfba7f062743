/*
 * Entry view for free chat-up. Its companion keeps a single status LiveData that every instance
 * shares. Server responses and a one-second countdown on the main looper both feed that status.
 * Attaching a view subscribes it to the status, requests fresh status and starts a pulsing scale
 * on the image. Detaching stops the pulse. For fateStatus 1, updateStatus starts or restarts the
 * countdown. Each tick takes 1000 ms off fateTime until leftTimestamp is no longer positive, and
 * then status is requested again. A click logs an analytics event and opens the free chat-up
 * dialog.
 */
package com.rendalia.tianmi.main.chatup.freev2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.TodayFateBean
import com.rendalia.tianmi.databinding.ViewFreeChatUpCdBinding
import com.rendalia.tianmi.tools.DataRangerHelper
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.tools.ViewUtil.Companion.observe
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback

class FreeChatUpCDView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewFreeChatUpCdBinding.inflate(LayoutInflater.from(context), this)

    init {
        setOnClickCallback {
            DataRangerHelper.analytics(
                "clickHomeTopView", hashMapOf(
                    "gender" to "${Util.self().gender}",
                    "time" to "${System.currentTimeMillis()}",
                    "id" to "${Util.self().id}",
                    "jumpAddress" to "jumpToDayFate"
                )
            )
            FreeChatUpDialogFragment.newInstance().show(ViewUtil.getFragmentActivity(this)?.supportFragmentManager)
        }
    }


    companion object {

        /**
         * Value shown before the first response arrives. fateStatus 2 falls into update()'s else
         * branch.
         */
        private val default = TodayFateBean(2, 0L, "")

        /**
         * Lives in the companion, so it outlives any single view and all attached instances show
         * the same state.
         */
        val data = MutableLiveData(default)

        fun updateStatus(item: TodayFateBean) {
            data.value = item.copy(updateTime = System.currentTimeMillis())

            if (item.fateStatus == 1) {
                // Removing the pending tick first keeps only one in the queue, so repeated updates
                // don't make the countdown run faster.
                handler.removeMessages(msgCountdownTask)
                handler.sendEmptyMessageDelayed(msgCountdownTask, 1000)
            }
        }

        fun requestFreeChatUpStatus() {
            getApi2().squareTodayFate(object : ApiRespListener<TodayFateBean>() {
                override fun onSuccess(t: TodayFateBean) {
                    updateStatus(t)
                }
            })
        }

        private const val msgCountdownTask = 201

        private val handler by lazy {
            Handler(Looper.getMainLooper()) { msg ->
                msg.target.removeMessages(msg.what)
                when (msg.what) {
                    msgCountdownTask -> {
                        data.value?.run {
                            // Each tick sets a copy with 1000 less. Example: fateTime 3000 becomes
                            // 2000, then 1000, then 0 over three ticks.
                            data.value = copy(fateTime = fateTime - 1000)
                        }
                        // Ticking continues while leftTimestamp is positive. Once it is 0 or less,
                        // or there is no value, status is fetched again, and a response with
                        // fateStatus 1 restarts the loop through updateStatus.
                        if ((data.value?.leftTimestamp ?: 0L) > 0L) {
                            msg.target.sendEmptyMessageDelayed(msgCountdownTask, 1000)
                        } else {
                            requestFreeChatUpStatus()
                        }
                    }
                }
                // Returning true marks the message as handled.
                true
            }
        }
    }

    /**
     * One pulse animator per view. It is replaced on every attach and cancelled on detach.
     */
    private var animator: ValueAnimator? = null


    private fun update(data: TodayFateBean) {
        // Status 1 shows the leftTimeDesc text and hides the image. Status 0 and any other value
        // show an image and hide the text, and differ only in title text, colour and image.
        when(data.fateStatus) {
            0 -> {
                binding.text1.visibility = View.VISIBLE
                binding.text1.text = "今日缘分"
                binding.text1.setTextColor(Util.getColor("#413940"))
                binding.text2.visibility = View.VISIBLE
                binding.text2.setImageResource(R.mipmap.free_chatup_state0)
                binding.text3.visibility = View.INVISIBLE
            }
            1 -> {
                binding.text1.visibility = View.VISIBLE
                binding.text1.text = "免费搭讪"
                binding.text1.setTextColor(Util.getColor("#FF3D1B"))
                binding.text2.visibility = View.INVISIBLE
                binding.text3.visibility = View.VISIBLE
                binding.text3.text = data.leftTimeDesc
            }
            else -> {
                binding.text1.visibility = View.VISIBLE
                binding.text1.text = "免费搭讪"
                binding.text1.setTextColor(Util.getColor("#413940"))
                binding.text2.visibility = View.VISIBLE
                binding.text2.setImageResource(R.mipmap.free_chatup_state2)
                binding.text3.visibility = View.INVISIBLE
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The observer is bound to this view through the ViewUtil extension, and every attach also
        // triggers a fresh request.
        data.observe(this) { item: TodayFateBean ->
            update(item)
        }

        requestFreeChatUpStatus()

        playScaleAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stopScaleAnimation()
    }

    private fun playScaleAnimation() {
        // Cancels any earlier animator so that attaching again doesn't leave two animators driving
        // the same view.
        animator?.cancel()
        // Scales text2 from 1 to 1.1 and back, 800 ms each way, after a 1 s delay, repeating
        // forever.
        animator = ValueAnimator.ofFloat(1f, 1.1f).apply {
            duration = 800
            startDelay = 1000
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val scale = it.animatedValue as Float
                binding.text2.scaleX = scale
                binding.text2.scaleY = scale
            }
        }
        animator?.start()
    }

    private fun stopScaleAnimation() {
        // Resets the scale so a pulse cancelled mid-way doesn't leave the image enlarged.
        binding.text2.scaleX = 1f
        binding.text2.scaleY = 1f
        binding.icon1.translationY = 0f
        animator?.cancel()
    }
}
