package com.rendalia.tianmi.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.tools.others.load
import java.util.LinkedList

/**
 * Shows big gifts one after the other over the screen: each gift's picture grows in, stays a moment
 * and fades out, then the next queued gift follows.
 */
class GiftEffectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val queue = LinkedList<GiftListBean>()
    private var playing = false
    private val image = ImageView(context)

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        image.alpha = 0f
    }

    fun addGift(gifts: List<GiftListBean>) {
        queue.addAll(gifts)
        if (!playing) next()
    }

    fun cancelAll() {
        queue.clear()
        image.animate().cancel()
        image.alpha = 0f
        playing = false
    }

    private fun next() {
        val gift = queue.poll()
        if (gift == null) {
            playing = false
            return
        }
        playing = true
        image.load(gift.giftImgUrl)
        image.scaleX = 0.3f
        image.scaleY = 0.3f
        image.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(400).withEndAction {
            image.animate().alpha(0f).setStartDelay(1600).setDuration(400).withEndAction {
                image.animate().startDelay = 0
                next()
            }.start()
        }.start()
    }
}
