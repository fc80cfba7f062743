/*
 * One cell of the wheel. It shows a gift's image and name and reads its fixed slot index from the
 * zpIdx XML attribute. When select receives the game's focus index, the matching cell switches to
 * the selected styling and starts a pulsing scale animation, and every other cell resets. Tapping
 * the state overlay fades in a float tip with the name and price, and a delayed Handler message
 * fades it out after 1.7 seconds. Styling is applied only after set has supplied an item, because
 * notifyUpdateState returns early without one.
 */
package com.rendalia.tianmi.main.game.zp.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.databinding.ViewGameZpBinding
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.Util.Companion.dpToPx
import com.rendalia.tianmi.tools.Util.Companion.getColor
import com.rendalia.tianmi.tools.ViewUtil.Companion.loadThumbnails
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback

/**
 * 守卫转盘的元素View
 */
class GameZPView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = ViewGameZpBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Integer division comes before the float multiply. Example: screen width 1080 px with
     * dpToPx(80) = 240 gives (840 / 4) * 0.6 = 126.
     */
    private val imageSize: Int by lazy {
        (((Util.screenWidth - dpToPx(80))/4) * 0.6f).toInt()
    }

    private var item: GiftListBean? = null

    private val zpIdx: Int
    private var itemSelected = false

    init {
        clipChildren = false
        clipToPadding = false

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GameZPView)
        // Reads index 0 of the styleable; a missing attribute yields -1 and the check below
        // throws.
        zpIdx = typedArray.getInteger(0, -1)
        typedArray.recycle()

        if (zpIdx == -1) {
            throw IllegalStateException("please GameZPView set zpIdx values in xml")
        }

        binding.state.setOnClickCallback {
            displayFloatTip()
        }

        // Sizes the image square to the same formula as imageSize.
        setChildLayoutParams()
    }

    fun set(data: GiftListBean) {
        item = data

        binding.text.text = data.giftName
        // INVISIBLE rather than GONE keeps the cell's layout stable when a field is missing.
        binding.text.visibility = if (data.giftName.isNullOrEmpty()) INVISIBLE else VISIBLE

        binding.image.loadThumbnails(data.giftImgUrl, dpToPx(imageSize))
        binding.image.visibility = if (data.giftImgUrl.isNullOrEmpty()) INVISIBLE else VISIBLE

        binding.floatText.text = data.giftName
        binding.floatPrice.text = "${data.giftPrice}甜豆"

        // Re-applies the colours because the new item may have a different q.
        notifyUpdateState()
    }

    fun select(gameFocusIdx: Int) {
        val select = zpIdx == gameFocusIdx
        // Styling is redone only when the selection changes, but the animation is recreated on
        // every call while selected, restarting its 1-second delay.
        if (itemSelected != select) {
            itemSelected = select
            notifyUpdateState()
        }
        if (select) {
            playScaleAnimation()
        } else {
            stopScaleAnimation()
        }
    }

    private fun notifyUpdateState() {
        val item = this.item ?: return

        binding.state.setImageResource(if (itemSelected) R.drawable.shape_zp_image_selected else R.drawable.shape_zp_image_unselected)
        // The selected state overrides the q colours; q values 3, 2 and 1 pick distinct colours,
        // and any other value falls back to the neutral one.
        binding.text.setTextColor(getColor(if (itemSelected) "#F5F5F5" else if (item.q == 3) "#9E5924" else if (item.q == 2) "#D34FE2" else if (item.q == 1) "#30CFE2" else "#F5F5F5"))
        binding.text.setBackgroundResource(if (itemSelected) R.drawable.shape_zp_text_bg_n else if (item.q == 3) R.drawable.shape_zp_text_bg_ssr
            else if (item.q == 2) R.drawable.shape_zp_text_bg_sr else if (item.q == 1) R.drawable.shape_zp_text_bg_r else R.drawable.shape_zp_text_bg_n)
    }

    private var animator: ValueAnimator? = null

    private fun playScaleAnimation() {
        // Cancels the previous animator so only one drives the image scale.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(1f, 1.2f)
        animator?.duration = 800
        // After a 1-second wait, scales from 1 to 1.2 over 800 ms and back, repeating without end.
        animator?.startDelay = 1000
        animator?.repeatMode = ValueAnimator.REVERSE
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.addUpdateListener { animation ->
            binding.image.scaleX = animation.animatedValue as Float
            binding.image.scaleY = animation.animatedValue as Float
        }
        animator?.start()
    }

    private fun stopScaleAnimation() {
        // Reset explicitly because cancel leaves the image at its last animated scale.
        binding.image.scaleX = 1f
        binding.image.scaleY = 1f
        animator?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopScaleAnimation()
        viewHandler.removeMessages(msgDismissTask)
        binding.floatTip.animate().cancel()
    }

    // 显示floatTip
    private val msgDismissTask = 105
    private val viewHandler: Handler =
        Handler(Looper.getMainLooper(), Handler.Callback {
            // Drops duplicate pending dismiss messages so one fade-out runs per timer.
            it.target.removeMessages(it.what)
            if (it.what == msgDismissTask) {
                binding.floatTip.animate().alpha(0f).setDuration(300).start()
            }
            true
        })
    private fun displayFloatTip() {
        // Exact alpha comparisons mean taps during a fade, when alpha is between 0 and 1, are
        // ignored.
        if (binding.floatTip.alpha == 0f) {
            binding.floatTip.animate().alpha(1f).setDuration(300).start()
            viewHandler.removeMessages(msgDismissTask)
            viewHandler.sendEmptyMessageDelayed(msgDismissTask, 1700)
        } else if (binding.floatTip.alpha == 1f) {
            // A tap while the tip is fully visible only extends its display by another 1.7
            // seconds.
            viewHandler.removeMessages(msgDismissTask)
            viewHandler.sendEmptyMessageDelayed(msgDismissTask, 1700)
        }
    }

    private fun setChildLayoutParams() {
        val image = binding.image
        val imageLayoutParams = image.layoutParams as LayoutParams
        // Same size as imageSize, e.g. 126 px on a 1080 px wide screen at density 3.
        val size = ((Util.screenWidth - dpToPx(80))/4) * 0.6f
        imageLayoutParams.width = size.toInt()
        imageLayoutParams.height = size.toInt()
        image.layoutParams = imageLayoutParams
    }

}
