/*
 * Row for a PK invite that has an accept button. It shows the avatar, head frame, VIP badge and a
 * VIP-coloured nickname. bind stores the PKInviteInfo in itemView.tag, and the click handler set
 * once in init reads it back, so a tap before any bind sends nothing.
 */
package com.rendalia.tianmi.main.see.video.gank.matching

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.studio.pk.PKInviteInfo
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.others.VIPDisplayUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_live_pk_matching_be_invite.*

class LivePKMatchingBeInviteVH(
        override val containerView: View,
        private val callback: (type: String, data: Any) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    init {
        accept.setOnClickCallback {
            (itemView.tag as? PKInviteInfo)
                    ?.let {
                        callback(PK_INVITE_ACCEPT, it)
                    }
        }
    }

    fun bind(item: PKInviteInfo) {
        itemView.tag = item
        iv_icon.loadThumbnails( item.profilePicture, dpToPx(37), dpToPx(37),75,8, null, null, null)
        // The frame is loaded 16dp larger than the 37dp avatar.
        iv_search_frame.loadThumbnails( item.headframeUrl, dpToPx(53), dpToPx(53),75,8, null, null, null)
        VIPDisplayUtils.setVipUserBrand(item.vipLevel, im_brand)

        // Color.parseColor below throws IllegalArgumentException if this string is not a valid
        // colour.
        val vipUserNameColor = VIPDisplayUtils.setVipUserNameColor(item.vipLevel, true, "#333333")


        info.text = Spanny().apply {
            // A null nickname becomes an empty string, which is still followed by the trailing
            // space.
            append(item.nickName ?: "", ForegroundColorSpan(Color.parseColor(vipUserNameColor)))
            append(" ")
        }
    }
}
