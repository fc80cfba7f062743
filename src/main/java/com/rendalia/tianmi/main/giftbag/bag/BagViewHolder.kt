/*
 * Shows one backpack gift cell: the bound bean is kept in itemView.tag, the gift image, price and
 * name are filled in, and a checked bean gets a cover background and a pulsing scale animation on
 * its image. Clicks read the bean back from the tag and hand it to the callback. The holder's
 * single animator is started by bind and by re-attach for checked beans, and cancelled by binding
 * an unchecked bean or by detaching, so a recycled or off-screen cell stops pulsing.
 */
package com.rendalia.tianmi.main.giftbag.bag

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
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

class BagViewHolder(
    override val containerView: View,
    callback: (GiftListBean) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    init {
        // The bean comes from the tag at click time, so the callback gets whatever was bound last;
        // before the first bind the tag is empty and the click does nothing.
        itemView.setOnClickCallback {
            (itemView.tag as? GiftListBean)?.also {
                callback.invoke(it)
            }
        }
        // Detaching cancels the animator, so a checked cell that scrolls back into view has to
        // start pulsing again here.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if ((itemView.tag as? GiftListBean)?.isChecked == true) {
                    startSelectedAnimation()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                stopSelectedAnimation()
            }
        })
    }

    fun bind(item: GiftListBean) {
        // The tag is set first because the click and attach listeners decide what to do from it.
        itemView.tag = item

        if (item.isChecked) {
            containerView.findViewById<View>(R.id.selectedCover).visibility = View.VISIBLE
            containerView.findViewById<View>(R.id.selectedCover).background = getDrawable(R.drawable.shape_ff5475_10)
            startSelectedAnimation()
        } else {
            containerView.findViewById<View>(R.id.selectedCover).visibility = View.GONE
            containerView.findViewById<View>(R.id.selectedCover).background = null
            stopSelectedAnimation()
        }
        containerView.findViewById<ImageView>(R.id.gift).load(ImageCached.thumbnail(item.giftImgUrl, ImageCached.dp2px(47)))
        // Cancelling the animator leaves the image at its last animated scale, so every bind puts
        // it back to 1.0.
        with(containerView.findViewById<ImageView>(R.id.gift)) {
            scaleX = 1.0f
            scaleY = 1.0f
        }
        containerView.findViewById<TextView>(R.id.giftCoins).text = "${CoinsUtils.format(item.giftPrice)}甜豆"
        containerView.findViewById<TextView>(R.id.giftName).text = item.giftName

    }

    /**
     * Each start replaces this with a new animator, so it holds at most one running animation per
     * holder.
     */
    private var animator: ValueAnimator? = null

    private fun stopSelectedAnimation() {
        animator?.cancel()
    }

    private fun startSelectedAnimation() {
        // The old animator is cancelled first so two update listeners never fight over the same
        // image's scale.
        animator?.cancel()
        // Pulses the icon between 1.0 and 1.2 scale, 800 ms each way, reversing forever until
        // cancelled by a rebind or a detach.
        animator = LiveBackpackAnimHelper.provideAnimator(1.0f, 1.2f).apply {
            duration = 800
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = Injections.accelerateDecelerate1Interpolator
            addUpdateListener {
                val value = it.animatedValue as Float
                with(containerView.findViewById<ImageView>(R.id.gift)) {
                    scaleX = value
                    scaleY = value
                }
            }
        }.also {
            it.start()
        }
    }

}
