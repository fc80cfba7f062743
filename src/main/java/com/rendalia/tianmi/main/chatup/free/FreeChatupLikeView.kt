/*
 * Plays a like effect on each call. The icon scales and fades in over 400 ms while seven favor
 * animations are queued on a main-looper handler. A hide message at 500 ms then fades the icon
 * out. One handler callback serves both kinds of message and tells them apart by what.
 */
package com.rendalia.tianmi.main.chatup.free

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.ViewFreeChatupLikeBinding

class FreeChatupLikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    val binding = ViewFreeChatupLikeBinding.inflate(
        LayoutInflater.from(context), this
    )

    private val msgHideIconTask = 249
    private val floatHandler: Handler

    init {
        binding.likeAnimView.addLikeImage(R.mipmap.default_favor2)
        binding.likeIconView.alpha = 0f

        floatHandler = Handler(Looper.getMainLooper()) { msg ->
            msg.target.removeMessages(msg.what)
            if (msgHideIconTask == msg.what) {
                // 隐藏点击icon
                binding.likeIconView.alpha = 0f
            } else {
                // 喜欢动画
                binding.likeAnimView.addFavor()
            }
            true
        }
    }

    fun playAnim() {
        (0 until 7).forEach {
            // Ids 250 to 256 fire at 0, 13, and so on up to 78 ms; none equals 249, so all take
            // the favor branch.
            floatHandler.sendEmptyMessageDelayed(250 + it, it * 13L)
        }

        // 点击icon显示动画
        binding.likeIconView.run {
            scaleX = 0f
            scaleY = 0f
            alpha = 0f
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setInterpolator(DecelerateInterpolator(2f))
                .setDuration(400)
                .start()
        }

        floatHandler.sendEmptyMessageDelayed(msgHideIconTask, 500)
    }
}
