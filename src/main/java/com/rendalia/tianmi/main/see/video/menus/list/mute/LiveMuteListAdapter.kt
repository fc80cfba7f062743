/*
 * Binds mute-list rows. View type ItemType.muteed inflates the mute-and-kick-out row into a
 * LiveMuteListViewHolder wired to the adapter's inherited callback, and binding hands that holder
 * the BlackListBean.ContentBean carried in the item's extra.
 */
package com.rendalia.tianmi.main.see.video.menus.list.mute

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.personal.BlackListBean
import com.rendalia.tianmi.main.see.video.menus.list.ItemType
import com.rendalia.tianmi.tools.others.inflate

class LiveMuteListAdapter : BasePagedAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is LiveMuteListViewHolder && item != null) {
            // Null items, and rows whose extra is not a ContentBean, are left unbound.
            val contactFollow = item.extra as? BlackListBean.ContentBean
            if (contactFollow != null) {
                holder.bind(contactFollow)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Other view types fall back to the base adapter.
        return if (viewType == ItemType.muteed) {
            LiveMuteListViewHolder(parent.inflate(R.layout.item_live_mute_and_kickout), callback)
        } else super.onCreateViewHolder(parent, viewType)
    }
}
