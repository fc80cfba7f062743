/*
 * Renders one search result: a circular avatar, its frame, a VIP badge, a nickname coloured by VIP
 * level, and a live indicator. bind stores the bean in itemView.tag. The invite click listener is
 * set once in init and reads that tag back, so a recycled holder reports the bean it currently
 * shows. A liveStatus of 0 shows the four live views and starts the frame animation. Any other
 * value hides them and stops it.
 */
package com.rendalia.tianmi.main.see.video.gank.search

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.studio.info.SearchInfoBean
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.VIPDisplayUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_live_pk_search.view.*

class LivePKSearchVH(override val containerView: View, private val callback: (action: String, item: Any?) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    // The listener is set once per holder, not on every bind. A click before the first bind, or
    // with a tag that is not a SearchInfoBean, sends nothing.
    init {
        containerView.invite.let {
            it.setOnClickCallback {
                (itemView.tag as? SearchInfoBean)?.let {
                    // LivePkSearchDialogFragment matches this action string in
                    // handleAdapterListener to start an invite.
                    callback.invoke("adapter_item_clicked", it)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: SearchInfoBean) {
        // The tag hands the bean to the init click listener. Without it, the invite button would
        // report a stale bean or none.
        itemView.tag = item
        // The avatar is requested at 33 dp and cropped to a circle. The frame image below is
        // requested at 46 dp, larger than the avatar.
        containerView.avatar.loadThumbnails(item.profilePicture, dpToPx(33), transformation = Injections.transformCropCircle)
        containerView.avatarBorder.loadThumbnails(item.headframeUrl, dpToPx(46))
        VIPDisplayUtils.setVipUserBrand(item.vipLevel, containerView.im_brand)
        // The returned string goes through Color.parseColor, which throws IllegalArgumentException
        // on a string it cannot parse.
        val color = Color.parseColor(VIPDisplayUtils.setVipUserNameColor(item.vipLevel, true, "#333333"))
        containerView.info.text = Spanny().apply {
            // A null nickname becomes empty text. The trailing space is appended without a span,
            // so it is not coloured.
            append(item.nickName ?: "", ForegroundColorSpan(color))
            append(" ")
        }

        // 房间状态
        when (item.liveStatus) {
            0 -> {
                arrayOf(
                    containerView.living,
                    containerView.livingShadow,
                    containerView.livingCover,
                    containerView.livingAnim
                ).forEach {
                    it.visibility = View.VISIBLE
                }
                // If livingAnim's drawable is not an AnimationDrawable, the cast yields null and
                // no animation starts.
                val anim = containerView.livingAnim.drawable as? AnimationDrawable
                anim?.start()
            }

            else -> {
                arrayOf(
                    containerView.living,
                    containerView.livingShadow,
                    containerView.livingCover,
                    containerView.livingAnim
                ).forEach {
                    // GONE rather than INVISIBLE, so the hidden views take no layout space.
                    it.visibility = View.GONE
                }
                val anim = containerView.livingAnim.drawable as? AnimationDrawable
                // Stopping the animation here means a holder that was bound to a live room stops
                // animating once it is rebound to one that is not.
                anim?.stop()
            }
        }
    }
}
