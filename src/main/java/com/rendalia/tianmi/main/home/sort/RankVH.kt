/*
 * Binds one ContentBean into a ranking row showing rank number, avatar with optional frame, live
 * badges, finance level, coin total and follow icon. Clicks on the row or the follow icon go to
 * callback with the bean read back from itemView.tag, which bind sets. Clicks before the first
 * bind therefore do nothing. The action value picks receiver fields when it is 1 and giver fields
 * otherwise.
 */
package com.rendalia.tianmi.main.home.sort

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.gift.ContentBean
import com.rendalia.tianmi.widgets.VerticalImageSpan
import com.rendalia.tianmi.main.see.voice.msg.IMChatHelper
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer

class RankVH(
    override val containerView: View,
    private val action: Int,
    private val callback: (String, Any?) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Listeners are set once per holder but read the tag at click time, so a recycled holder
     * reports whichever item it was last bound to.
     */
    init {
        itemView.setOnClickCallback {
            (itemView.tag as? ContentBean)?.let { user ->
                callback.invoke("adapter_item_clicked", user)
            }
        }
        containerView.findViewById<ImageView>(R.id.follow).setOnClickCallback {
            (itemView.tag as? ContentBean)?.let { user ->
                callback.invoke("click_follow", user)
            }
        }
    }

    fun bind(item: ContentBean, pos: Int) {
        itemView.tag = item
        // Only pos 1 gets the top-rounded shape; every other pos gets plain white.
        itemView.setBackgroundResource(if (pos == 1) R.drawable.shape_ffffff_20_top else R.color.white)
        // Shown rank is offset by three, e.g. pos 1 displays "4".
        containerView.findViewById<TextView>(R.id.rankPos).text = (pos + 3).toString()
        // Size follows digit count: pos 1–6 (ranks 4–9) use 18sp, pos 7–96 (ranks 10–99) use 12sp,
        // and pos 97+ (rank 100 and up) use 9sp.
        containerView.findViewById<TextView>(R.id.rankPos).textSize =
            if (pos < 7) 18f else if (pos < 97) 12f else 9f
        val image = if (action == 1) item.receiveProfilePicture else item.giveProfilePicture
        val name = if (action == 1) item.receiveMemberNickName else item.giveMemberNickName
        // Visibility is set in both branches because a recycled row keeps the previous item's
        // state.
        if (item.headframeUrl.isNullOrEmpty()) {
            containerView.findViewById<ImageView>(R.id.avatarBorder).visibility = View.GONE
        } else {
            containerView.findViewById<ImageView>(R.id.avatarBorder).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.avatarBorder)
                .loadThumbnails(item.headframeUrl, dpToPx(46), quality = 75)
        }
        containerView.findViewById<ImageView>(R.id.avatar).loadThumbnails(
            image, 33, quality = 75,
            transformation = Injections.transformCropCircle
        )
        // Live only when liveStatus is 0 and roomInfo exists. The four live views toggle together,
        // and the animation is stopped when hidden so a recycled row does not keep animating.
        if (item.liveStatus == 0 && item.roomInfo != null) {
            containerView.findViewById<ImageView>(R.id.living).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.livingAnim).visibility = View.VISIBLE
            (containerView.findViewById<ImageView>(R.id.livingAnim).drawable as? AnimationDrawable)?.start()
            containerView.findViewById<ImageView>(R.id.livingCover).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.livingShadow).visibility = View.VISIBLE
        } else {
            containerView.findViewById<ImageView>(R.id.living).visibility = View.GONE
            containerView.findViewById<ImageView>(R.id.livingAnim).visibility = View.GONE
            (containerView.findViewById<ImageView>(R.id.livingAnim).drawable as? AnimationDrawable)?.stop()
            containerView.findViewById<ImageView>(R.id.livingCover).visibility = View.GONE
            containerView.findViewById<ImageView>(R.id.livingShadow).visibility = View.GONE
        }

        containerView.findViewById<TextView>(R.id.nickname).text = name
        // A fresh Spanny each bind. If no span is provided, the text ends up empty, clearing any
        // earlier level. The placeholder text is drawn as the image span.
        containerView.findViewById<TextView>(R.id.imgv_finance_level_vh).text = Spanny().apply {
            IMChatHelper.provideFinanceLevelSpan(item.financeLevel)?.let {
                append(
                    "finance[${item.financeLevel}]",
                    VerticalImageSpan(itemView.context, it)
                )
            }
        }
        containerView.findViewById<TextView>(R.id.coins).text = item.totalNumber.toString()
        // Only isFollowMember == 1 shows the followed icon; any other value shows unfollowed.
        containerView.findViewById<ImageView>(R.id.follow).setImageResource(
            if (item.isFollowMember == 1) R.mipmap.img_rank_followed else R.mipmap.img_rank_unfollow2
        )
    }
}
