/*
 * Binds one gift cell and keeps the bound bean in itemView.tag. The click handler and the attach
 * listener read that tag back, so clicks report the item bound last and a reattached checked cell
 * restarts its pulse. bind sets the selection cover, the expiry text from TimeDateUtils, the
 * corner icon, the thumbnail and the price, name and count texts. Backpack types show giftValue
 * and count, and other types show giftPrice. Checked cells run an endless 1 to 1.2 scale pulse on
 * the gift image using an animator from LiveBackpackAnimHelper, and unchecked or detached cells
 * cancel it.
 */
package com.rendalia.tianmi.main.see.voice.bag

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.convert.TimeDateUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer

class LiveAudioBackpackVH(
    override val containerView: View,
    private val type: Int,
    callback: (item: GiftListBean) -> Unit
) :
    RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    init {
        // The bean is read from the tag at click time rather than captured, so a recycled holder
        // reports its current item; an untagged view does nothing.
        itemView.setOnClickCallback {
            (itemView.tag as? GiftListBean)?.let {
                callback(it)
            }
        }
        // The pulse follows window attachment: detaching cancels it, and reattaching restarts it
        // only if the bound item is still checked.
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
        // Must come first, because the click and attach listeners rely on the tag.
        itemView.tag = item

        if (item.isChecked) {
            containerView.findViewById<View>(R.id.selectedCover).visibility = View.VISIBLE
            // Checked gift types hide the expiry text. Backpack types show it when TimeDateUtils
            // returns non-empty text and hide it otherwise. Any other type hides it.
            if (type == TYPE_GIFT || type == TYPE_FANS_GIFT) {
                containerView.findViewById<TextView>(R.id.selectedValue).visibility = View.GONE
            } else if (type == TYPE_BACKPACK || type == TYPE_AUDIO_BACKPACK) {
                val value = item.exp
                val time = TimeDateUtils.getBackPackGiftTime(item.expireTime)
                if (time != null && time.isNotEmpty()) {
                    containerView.findViewById<TextView>(R.id.selectedValue).text = time
                    containerView.findViewById<TextView>(R.id.selectedValue).visibility = View.VISIBLE
                } else {
                    if (value != null && value > 0) {
                        containerView.findViewById<TextView>(R.id.selectedValue).visibility = View.GONE
                    } else {
                        containerView.findViewById<TextView>(R.id.selectedValue).visibility = View.GONE
                    }
                }
            } else {
                containerView.findViewById<TextView>(R.id.selectedValue).visibility = View.GONE
            }
            startSelectedAnimation()
        } else {
            // Unchecked items show the expiry text whenever it is non-empty, whatever the type.
            containerView.findViewById<View>(R.id.selectedCover).visibility = View.GONE
            //有效期time
            val time = TimeDateUtils.getBackPackGiftTime(item.expireTime)
            if (time != null && time.isNotEmpty()) {
                containerView.findViewById<TextView>(R.id.selectedValue).text = time
                containerView.findViewById<TextView>(R.id.selectedValue).visibility = View.VISIBLE
            } else {
                containerView.findViewById<TextView>(R.id.selectedValue).visibility = View.GONE
            }

            containerView.findViewById<ImageView>(R.id.giftTag).visibility = View.GONE

            stopSelectedAnimation()
        }

        // The corner tag is shown only when giftIcon has text, and is loaded at 35dp.
        val icon = item.giftIcon
        if (!icon.isNullOrEmpty()) {
            containerView.findViewById<ImageView>(R.id.giftTag).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.giftTag).loadThumbnails(item.giftIcon, dpToPx(35))
        } else {
            containerView.findViewById<ImageView>(R.id.giftTag).visibility = View.GONE
        }

        containerView.findViewById<ImageView>(R.id.gift).load(
            ImageCached.thumbnail(
                item.giftImgUrl,
                ImageCached.dp2px(40)
            )
        )
        // Resets scale so a recycled view left mid-pulse starts at normal size. For checked items,
        // the animator started above overwrites this on its next frame.
        containerView.findViewById<ImageView>(R.id.gift).scaleX = 1f
        containerView.findViewById<ImageView>(R.id.gift).scaleY = 1f

        // Backpack types show the owned count and take the price from giftValue. Other types hide
        // the count and take the price from giftPrice, with the same text colour.
        if (type == TYPE_BACKPACK || type == TYPE_AUDIO_BACKPACK) {
            containerView.findViewById<TextView>(R.id.giftNum).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.coins).setTextColor(getColor("#FFFFA128"))
            containerView.findViewById<TextView>(R.id.coins).text = "${CoinsUtils.format(item.giftValue)}钻石"
            containerView.findViewById<TextView>(R.id.giftName).text = "${item.giftName}"
            containerView.findViewById<TextView>(R.id.giftNum).text = "${item.count}"
        } else {
            containerView.findViewById<TextView>(R.id.giftNum).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.coins).setTextColor(getColor("#FFFFA128"))
            containerView.findViewById<TextView>(R.id.coins).text = "${CoinsUtils.format(item.giftPrice)}钻石"
            containerView.findViewById<TextView>(R.id.giftName).text = item.giftName
        }
    }

    /**
     * A holder has at most one live animator, because every start cancels the previous one.
     */
    private var animator: ValueAnimator? = null
    private fun stopSelectedAnimation() {
        animator?.cancel()
    }

    private fun startSelectedAnimation() {
        animator?.cancel()
        // The scale runs 1 to 1.2 and back, 800 ms each way, and repeats until cancelled. The
        // helper also records the animator, so its release can cancel it.
        animator = LiveBackpackAnimHelper.provideAnimator(1f, 1.2f).apply {
            duration = 800
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = Injections.accelerateDecelerate1Interpolator
            addUpdateListener {
                val value = it.animatedValue as Float
                containerView.findViewById<ImageView>(R.id.gift).scaleX = value
                containerView.findViewById<ImageView>(R.id.gift).scaleY = value
            }
            start()
        }
    }
}
