/*
 * Binds one gift cell and, when it is checked, pulses the gift image's scale in a loop. The bound
 * bean is kept in itemView.tag, which both the click callback and the attach listener read.
 * animator is the shared state: starting cancels any previous animator, stopping cancels and
 * clears it, and detaching from the window stops it.
 */
package com.rendalia.tianmi.main.giftbag

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.main.see.voice.bag.LiveBackpackAnimHelper
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_gift.*

class GiftViewHolder(override val containerView: View, callback: (GiftListBean) -> Unit) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
    
    private var animator: ValueAnimator? = null

    init {
        itemView.setOnClickCallback {
            (itemView.tag as? GiftListBean)?.run(callback)
        }

        // The selected pulse only runs while the view is attached; it resumes on reattach.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The isStarted check avoids restarting a pulse that bind() already began before
                // the view was attached.
                if ((itemView.tag as? GiftListBean)?.isChecked == true && animator?.isStarted != true) {
                    startSelectedAnimation()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                stopSelectedAnimation()
            }
        })
    }

    fun bind(item: GiftListBean) {
        itemView.tag = item

        if (item.isChecked) {
            selectedCover.visibility = View.VISIBLE
            selectedCover.background = getDrawable(R.drawable.shape_ff5475_10)
            startSelectedAnimation()
        } else {
            selectedCover.visibility = View.GONE
            selectedCover.background = null
            stopSelectedAnimation()
        }

        gift.load(ImageCached.thumbnail(item.giftImgUrl, ImageCached.dp2px(47)))

        // This resets scale left over from an earlier bind of a recycled view.
        // stopSelectedAnimation() alone leaves the last animated scale in place.
        val scale = 1.0f
        gift.scaleX = scale
        gift.scaleY = scale

        giftCoins.text = CoinsUtils.format(item.giftPrice) + "甜豆"
        giftName.text = item.giftName
    }

    private fun stopSelectedAnimation() {
        animator?.cancel()
        animator = null
    }

    private fun startSelectedAnimation() {
        animator?.cancel()

        // Each leg lasts 800 ms and REVERSE with INFINITE repeats it back and forth, so one full
        // out-and-back pulse takes 1600 ms.
        animator = LiveBackpackAnimHelper.provideAnimator(1.0f, 1.2f).apply {
            duration = 800
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = Injections.accelerateDecelerate1Interpolator
            addUpdateListener {
                val value = it.animatedValue as Float
                gift.scaleX = value
                gift.scaleY = value
            }
            start()
        }
    }
}
