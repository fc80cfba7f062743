/*
 * Paged adapter for live-room members. It builds a member row for the liveMember view type and
 * hands every other type to the base class. When binding, it unwraps each item's extra payload
 * into a viewer ContentBean.
 */
package com.rendalia.tianmi.main.see.video.rooms.peoplelist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean
import com.rendalia.tianmi.main.see.video.rooms.peoplelist2.LiveMemberList3ViewHolder
import com.rendalia.tianmi.tools.others.inflate

class LiveMemberList3Adapter : BasePagedAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Null items, holders of other types and extras that are not a ContentBean get no binding
        // here.
        if (holder is LiveMemberList3ViewHolder && item != null) {
            val extra = item.extra
            val bean = extra as? RoomMemberViewersBean.ContentBean

            if (bean != null) {
                holder.bind(bean)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.liveMember -> {
                // The callback comes from BasePagedAdapter and is shared by every member row.
                LiveMemberList3ViewHolder(inflate(parent, R.layout.item_live_member), callback)
            }

            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }
}
