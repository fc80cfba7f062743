/*
 * Renders one room member row, showing a circular avatar, head frame, gender icon and a nickname
 * colored by VIP level. bind stores the member in the item view's tag. The click handler, set up
 * once in init, reads that tag back and reports the member to the callback that the holder was
 * built with. The class is open, so subclasses can override bind while keeping the click wiring.
 */
package com.rendalia.tianmi.main.see.video.rooms.peoplelist2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.VIPDisplayUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer

open class LiveMemberList3ViewHolder(override val containerView: View,
                                     private val callback: (String, Any?) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        // The handler is registered once per holder, and because bind replaces the tag when the
        // holder is reused, a click reports the member currently shown. A tag that is not a member
        // is ignored.
        itemView.setOnClickCallback {
            itemView.tag.let { data ->
                when (data) {
                    is RoomMemberViewersBean.ContentBean -> {
                        callback("adapter_item_clicked", data)
                    }
                }
            }
        }
    }

    open fun bind(item: RoomMemberViewersBean.ContentBean) {
        // This tag must be set on every bind because the click handler in init reads it.
        itemView.tag = item
        containerView.findViewById<ImageView>(R.id.avatar).load(
            ImageCached.thumbnail(item.profilePicture, dpToPx(34)),
            R.drawable.shape_e8e8e8_oval,
            R.drawable.shape_e8e8e8_oval,
            Injections.transformCropCircle
        )
        containerView.findViewById<ImageView>(R.id.avatarDecor).load(item.headframeUrl)
        // Visibility is reset on every bind, so a recycled row is always shown with its gender
        // icon.
        containerView.findViewById<ImageView>(R.id.gender).isVisible = true
        // Gender 1 shows the male icon and 2 the female icon; any other value, such as 0, shows
        // the secret icon.
        containerView.findViewById<ImageView>(R.id.gender).setImageResource(when (item.gender) {
            1 -> R.mipmap.img_live_member_male
            2 -> R.mipmap.img_live_member_female
            else -> R.mipmap.img_live_member_secret
        })
        setInfo(item)
    }

    private fun setInfo(user: RoomMemberViewersBean.ContentBean) {
        // The color comes from VIPDisplayUtils for the user's VIP level, with "#333333" passed
        // along. A null nickname becomes an empty string, and a trailing space is always appended.
        containerView.findViewById<TextView>(R.id.nickname).setTextColor(getColor(VIPDisplayUtils.setVipUserNameColor(user.vipLevel, true, "#333333")))
        val nickname = Spanny()
            .append(user.nickName ?: "")
            .append(" ")
        containerView.findViewById<TextView>(R.id.nickname).text = nickname
    }
}
