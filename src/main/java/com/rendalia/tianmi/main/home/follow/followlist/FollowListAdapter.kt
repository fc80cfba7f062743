/*
 * Adds the follow item type to the paged base adapter. Follow rows inflate item_popular into a
 * FollowListViewHolder that shares the adapter's callback; all other view types go to the base
 * class.
 */
package com.rendalia.tianmi.main.home.follow.followlist

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.home.follow.FollowsItemType
import com.rendalia.tianmi.tools.others.inflate

class FollowListAdapter: BasePagedAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            FollowsItemType.follow -> {
                FollowListViewHolder(parent.inflate(R.layout.item_popular), callback)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only follow holders are bound here, and only when the item's extra is a LiveItemBean;
        // other holders and missing items are left unbound.
        getItem(position)?.let { data ->
            if (holder is FollowListViewHolder) {
                val bean = (data.extra as?LiveItemBean)
                if (bean != null) {
                    holder.bind(bean, position)
                }
            }
        }
    }
}
