/*
 * Binds the rows of a paged waiting list of mic-link applicants. Rows of the applying view type
 * get a LiveLinkMicApplyingViewHolder, which receives the room-owner flag and the adapter's
 * callback, and every other view type falls back to the base adapter.
 */
package com.rendalia.tianmi.main.see.video.links

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.studio.link.MicWaitingItemBean
import com.rendalia.tianmi.tools.others.inflate

class LiveLinkMicApplyingAdapter(private val isRoomOwner: Boolean) : BasePagedAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A null item, or an item whose extra is not a MicWaitingItemBean, leaves the row unbound.
        if (holder is LiveLinkMicApplyingViewHolder && item != null) {
            (item.extra as? MicWaitingItemBean)?.let {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.liveLinkMicApplying) {
            LiveLinkMicApplyingViewHolder(parent.inflate(R.layout.item_live_link_mic_applying), isRoomOwner, callback)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }
}
