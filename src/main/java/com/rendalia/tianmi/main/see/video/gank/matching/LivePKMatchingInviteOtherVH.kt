/*
 * Row for an invite that has a cancel button. It shows the same avatar, frame, badge and coloured
 * nickname as the accept row. bind keeps the current PKInviteInfo in itemView.tag so that the
 * click handler, set up once when the holder is created, sends PK_INVITE_CANCEL with the data
 * bound last.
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
import kotlinx.android.synthetic.main.item_live_pk_matching_invite_other.*

class LivePKMatchingInviteOtherVH(
        override val containerView: View,
        private val callback: (type: String, data: Any) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    init {
        cancel.setOnClickCallback {
            (itemView.tag as? PKInviteInfo)
                    ?.let {
                        callback(PK_INVITE_CANCEL, it)
                    }
        }
    }

    fun bind(item: PKInviteInfo) {
        itemView.tag = item
        iv_icon.loadThumbnails( item.profilePicture, dpToPx(37), dpToPx(37),75,8, null, null, null)
        // The frame image is requested at 53dp, 16dp wider than the avatar.
        iv_search_frame.loadThumbnails( item.headframeUrl, dpToPx(53), dpToPx(53),75,8, null, null, null)
        VIPDisplayUtils.setVipUserBrand(item.vipLevel, im_brand)

        val vipUserNameColor = VIPDisplayUtils.setVipUserNameColor(item.vipLevel, true, "#333333")


        info.text = Spanny().apply {
            // The nickname is coloured by VIP level, and a null name yields only the trailing
            // space.
            append(item.nickName ?: "", ForegroundColorSpan(Color.parseColor(vipUserNameColor)))
            append(" ")
        }
    }
}
