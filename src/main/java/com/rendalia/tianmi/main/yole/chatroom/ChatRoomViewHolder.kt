/*
 * Binds one chat room member row: it shows the nickname, loads a round avatar thumbnail and picks
 * a gender icon. A tap on the row opens that member's profile screen. The bound member is also
 * stored as the item view's tag.
 */
package com.rendalia.tianmi.main.yole.chatroom

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.conversation.ChatRoomMemberBean
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer

class ChatRoomViewHolder(
    override val containerView: View,
    private val callback: (action: String, any: Any) -> Unit
) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bind(item: ChatRoomMemberBean) {
        // Keeps the bound member on the view, so it can be read back from the view alone.
        itemView.tag = item
        containerView.findViewById<TextView>(R.id.name).text = item.nickName
        // Requests a thumbnail sized to 40dp in pixels and crops it to a circle; the same grey
        // oval shows while loading and on error.
        containerView.findViewById<ImageView>(R.id.avatar).load(
            ImageCached.thumbnail(item.profilePicture, dpToPx(40)),
            placeHolder = R.drawable.shape_e8e8e8_oval,
            errorHolder = R.drawable.shape_e8e8e8_oval,
            transformation = Injections.transformCropCircle
        )

        containerView.findViewById<ImageView>(R.id.gender).setImageResource(
            when (item.gender) {
                1 -> R.mipmap.img_icon_male
                2 -> R.mipmap.img_icon_female
                else -> R.mipmap.img_popup_biref_icon_secret
            }
        )

        // The click handler is replaced on each bind, so a recycled row opens the memberId of its
        // current item.
        containerView.setOnClickCallback {
            UserInfoNewActivity.start(itemView.context, item.memberId)
        }
    }
}
