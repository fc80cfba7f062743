/*
 * Builds RecyclerView holders for the viewer list's cells: member and VIP-join cells get their own
 * holders, and every other view type goes to the base paged adapter.
 */
package com.rendalia.tianmi.main.see.video.rooms.peoplelist2

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean
import com.rendalia.tianmi.tools.others.inflate

open class LiveMemberListAdapter2 : BasePagedAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val c = getItem(position)
        if (holder is LiveMemberList3ViewHolder && c != null) {
            // Only member holders are bound here, and only when the cell's extra is a ContentBean;
            // anything else returns without binding.
            holder.bind(c.extra as? RoomMemberViewersBean.ContentBean ?: return)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
        viewType == ItemType.liveMember2 -> LiveMemberList3ViewHolder(parent inflate R.layout.item_live_member, callback)
        viewType == ItemType.liveJoinVip -> LiveMemberListVipJoin3ViewHolder(parent inflate R.layout.item_live_member_vip_join, callback)
        else -> super.onCreateViewHolder(parent, viewType)
    }

}
