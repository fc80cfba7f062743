/*
 * A paged adapter that builds invite rows for the invite view type and leaves every other type to
 * the base adapter. Each invite row gets the adapter's callback, so taps flow back to whoever set
 * the listener.
 */
package com.rendalia.tianmi.main.see.video.si

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean
import com.rendalia.tianmi.tools.others.inflate

class LivePrivateInviteListAdapter : BasePagedAdapter() {

    /**
     * Binds only when the holder is an invite holder and the item's extra is a ContentBean;
     * otherwise the row is left as it was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        if (holder is LivePrivateInviteListViewHolder && data != null) {
            val roomExtra = data.extra as? RoomMemberViewersBean.ContentBean
            if (roomExtra != null) {
                holder.bind(roomExtra)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.invites) {
            LivePrivateInviteListViewHolder(
                parent.inflate(R.layout.item_live_private_invite_list_dialog),
                callback
            )
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

}
