/*
 * Binds kicked-out members into a paged list: view type ItemType.kickOuted gets a
 * LiveKickOutListViewHolder that shares the adapter's callback, and other view types fall back to
 * the base adapter.
 */
package com.rendalia.tianmi.main.see.video.menus.list.kickout

import android.view.ViewGroup
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.personal.BlackListBean
import com.rendalia.tianmi.main.see.video.menus.list.ItemType
import com.rendalia.tianmi.tools.others.inflate

class LiveKickOutListAdapter : BasePagedAdapter() {
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // A row is left unbound here when its extra is not a ContentBean or its holder is a
        // base-class holder.
        getItem(position)?.let { item ->
            if (holder is LiveKickOutListViewHolder) {
                (item.extra as? BlackListBean.ContentBean)?.let { holder.bind(it) }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        if (viewType == ItemType.kickOuted)
            return LiveKickOutListViewHolder(parent.inflate(R.layout.item_live_mute_and_kickout), callback)
        return super.onCreateViewHolder(parent, viewType)
    }
}
