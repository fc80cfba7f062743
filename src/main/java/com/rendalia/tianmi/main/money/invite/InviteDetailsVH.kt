/*
 * Renders one invited user as a row showing avatar, nickname, room number and invite date, and
 * reports taps through the callback passed in by the adapter. bind stores the bound InviteUserBean
 * in the item view's tag. The click handler is installed once in init and reads the tag back on
 * each tap, so a recycled holder reports the item it was last bound to.
 */
package com.rendalia.tianmi.main.money.invite

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.bean.personal.InviteUserBean
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.convert.timeDesc
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_invite_details.view.*

class InviteDetailsVH(override val containerView: View, private val callback: (action: String, model: Any?) -> Unit) :
    RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    init {
        itemView.setOnClickCallback {
            (itemView.tag as? InviteUserBean)?.also {
                // This action string is the one InviteIncomeFragment.handleAdapterListener
                // compares against.
                callback("adapter_item_clicked", it)
            }
        }
    }

    fun bind(item: InviteUserBean, position: Int) {
        itemView.tag = item
        // Requests a thumbnail sized to 50dp converted to pixels, matching the avatar's display
        // size rather than loading the full picture.
        containerView.imgInviteHead.load(
            ImageCached.thumbnail(item.profilePicture, ImageCached.dp2px(50))
        )
        containerView.txtInviteName.text = item.nickName
        containerView.txtInviteId.text = "ID:${item.roomNo}"
        // Formats the invite time as a date only, for example 2-digit month and day after a
        // 4-digit year.
        containerView.txtInviteTime.text = item.inviteTime.timeDesc("yyyy-MM-dd")
    }
}
