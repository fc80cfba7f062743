/*
 * Row holder for the join-VIP cell: a click anywhere on the item calls the given callback with
 * "item_join_vip" and no payload.
 */
package com.rendalia.tianmi.main.see.video.rooms.peoplelist2

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer

class LiveMemberListVipJoin3ViewHolder(override val containerView: View, callback: (String, Any?) -> Unit)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        itemView.setOnClickCallback {
            callback("item_join_vip", null)
        }
    }

}
