/*
 * Binds one gift cell: the tag holds the bound bean, so the click handler set once in init reports
 * whichever gift the recycled view now shows. A checked gift shows the cover, shows the remaining
 * time for backpack types, and starts a looping scale pulse on the image; an unchecked one hides
 * these and cancels the pulse. Backpack types show the name and a count where other types show the
 * price.
 */
package com.rendalia.tianmi.main.home.feeds.send

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.convert.TimeDateUtils
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_dnamic_send_gift.*

class DynaGiftPanelVH(
    override val containerView: View,
    private val type: Int,
    callback: (GiftListBean) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    // Var
    private var animator: ValueAnimator? = null

    // Init blocks
    init {
        // Reads the tag instead of capturing an item, since the holder is rebound to different
        // gifts.
        itemView.setOnClickCallback {
            (itemView.tag as? GiftListBean)?.let { callback(it) }
        }
    }

    // Bind data
    fun bind(item: GiftListBean) {
        // Root
        itemView.tag = item

        // Selected
        if (item.isChecked) {
            selectedCover.visibility = View.VISIBLE
            when (type) {
                TYPE_GIFT -> {
                    selectedValue.visibility = View.GONE
                }
                TYPE_FANS_GIFT -> {
                    selectedValue.visibility = View.GONE
                }
                TYPE_BACKPACK, TYPE_AUDIO_BACKPACK -> {
                    val remindTime = TimeDateUtils.getBackPackGiftTime(item.expireTime)
                    selectedValue.text = remindTime
                    // Hidden when the expiry text comes back null or empty.
                    selectedValue.visibility = if (remindTime.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                else -> {
                    selectedValue.visibility = View.GONE
                }
            }
            startSelectedAnimation()
        } else {
            selectedCover.visibility = View.GONE
            selectedValue.visibility = View.GONE
            lucky.visibility = View.GONE
            stopSelectedAnimation()
        }

        // Lucky
        lucky.visibility = View.GONE

        // Gift
        gift.load(ImageCached.thumbnail(item.giftImgUrl, ImageCached.dp2px(40)))
        // Resets the scale left behind by a pulse cancelled on an earlier bind, because cancel
        // leaves the last animated value in place.
        gift.scaleX = 1f
        gift.scaleY = 1f

        // Value
        if (type == TYPE_BACKPACK || type == TYPE_AUDIO_BACKPACK) {
            coinsImage.visibility = View.GONE
            coins.setTextColor(getColor("#ffffff"))
            coins.text = item.giftName
            giftName.text = "x${item.count}"
        } else {
            coinsImage.visibility = View.VISIBLE
            coins.setTextColor(getColor("#282728"))
            coins.text = CoinsUtils.format(item.giftPrice)
            giftName.text = item.giftName
        }
    }

    // Private functions
    private fun stopSelectedAnimation() {
        animator?.cancel()
    }

    private fun startSelectedAnimation() {
        // Cancelling first keeps a rebind from leaving two animators scaling the same image; each
        // new animator is also recorded in DynaGiftPanelAnimHelper so its release can stop it.
        animator?.cancel()
        animator = DynaGiftPanelAnimHelper.provideAnimator(1.0f, 1.2f).apply {
            duration = 800L
            // Reverse mode with infinite repeats makes the image grow from 1.0 to 1.2 over 800 ms
            // and shrink back, over and over until cancelled.
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = Injections.accelerateDecelerate1Interpolator
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                gift.scaleX = value
                gift.scaleY = value
            }
            start()
        }
    }
}
