/*
 * Builds a VIP member row for liveMember2 cells from the VIP item layout and passes it the
 * adapter's callback; every other view type goes to the parent adapter.
 */
package com.rendalia.tianmi.main.see.video.rooms.peoplelist2

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.inflate

class LiveMemberListVipAdapter2 : LiveMemberListAdapter2() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.liveMember2 -> LiveMemberListVip3ViewHolder(parent.inflate(R.layout.item_live_member_vip), callback)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

}
