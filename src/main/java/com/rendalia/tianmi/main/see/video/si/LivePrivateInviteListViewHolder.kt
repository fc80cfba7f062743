/*
 * Shows one invite row with an avatar, nickname, rose count and an agree button. bind stores the
 * item in the row's tag, fills the views, and connects the agree button to the callback the
 * adapter supplied.
 */
package com.rendalia.tianmi.main.see.video.si

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer

class LivePrivateInviteListViewHolder(override val containerView: View, private val callback: (String, Any?) -> Unit) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: RoomMemberViewersBean.ContentBean) {
        itemView.tag = item
        containerView.findViewById<ImageView>(R.id.avatar)
            .load(ImageCached.thumbnail(item.profilePicture, ImageCached.dp2px(32)), transformation = Injections.transformCropCircle)
        containerView.findViewById<TextView>(R.id.nickname).text = item.nickName

        // The rose views are hidden only for an explicit zero. For example, 0 hides both views,
        // while 5 shows "× 5".
        if (item.giveAmount == null || item.giveAmount!! != 0) {
            containerView.findViewById<ImageView>(R.id.rose).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.roseNum).visibility = View.VISIBLE
        } else{
            containerView.findViewById<ImageView>(R.id.rose).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.roseNum).visibility = View.GONE
        }

        containerView.findViewById<TextView>(R.id.roseNum).text = "× ${item.giveAmount}"

        // Sends the agree key with the item's id as a string; the dialog casts this extra to
        // String.
        containerView.findViewById<View>(R.id.txt_live_private_invate_agree).setOnClickCallback { // 同意
            callback.invoke(ITEM_PRIVATE_INVITE_AGREE, item.id.toString())
        }

    }
}
