/*
 * Binds the guard ranking list, which has a top header type and a row type. Each view type reads
 * its data from the item's extra field.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.studio.shouhu.GuardRankBean
import com.rendalia.tianmi.tools.others.inflate

class LiveGuardRankAdapter : BasePagedAdapter() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is LiveGuardRankListHeadViewHolder) {
            // If the item is null or its extra is not a GuardTop, the header holder is left
            // unbound and keeps whatever it showed before.
            val top = item?.extra as? GuardTop
            if (top != null) {
                holder.bind(top)
            }
        } else if (holder is LiveGuardRankListViewHolder) {
            item ?: return
            val bean = item.extra as? GuardRankBean
            if (bean != null) {
                holder.bind(bean, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.liveGuardRankTop) {
            LiveGuardRankListHeadViewHolder(parent.inflate(R.layout.item_guard_rank_top), callback)
        } else if (viewType == ItemType.liveGuardRank) {
            LiveGuardRankListViewHolder(parent.inflate(R.layout.item_guard_rank), callback)
        } else {
            // Any other view type is created by BasePagedAdapter.
            super.onCreateViewHolder(parent, viewType)
        }
    }

}
