/*
 * Recycler adapter for the user's dynamic list. It builds holders by view type, and only dynamic
 * rows get bound; the empty and no-more placeholders are just inflated layouts.
 */
package com.rendalia.tianmi.main.dynamic.me

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.paging2.BaseItemType
import com.rendalia.tianmi.basic.adapters.paging2.BasePagedListAdapter
import com.rendalia.tianmi.basic.adapters.paging2.EmptyPlaceHolderVH
import com.rendalia.tianmi.basic.adapters.paging2.NoMoreVH
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.main.dynamic.ItemType
import com.rendalia.tianmi.tools.ViewUtil

class MineDynamicAdapter : BasePagedListAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is MineDynamicViewHolder -> {
                // Paged items can be null and extra may hold another type; either case leaves the
                // holder unbound.
                val data = item?.extra as? DynamicItemBean
                if (item != null && data != null) {
                    holder.bind(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Dynamic rows get the adapter's callback so their clicks reach the listener.
            ItemType.MineDynamic -> MineDynamicViewHolder(parent, callback)
            BaseItemType.emptyPlaceHolder -> EmptyPlaceHolderVH(
                ViewUtil.inflate(
                    parent,
                    R.layout.item_dynamic_mine_list_empty
                )
            )
            // View types not listed here are handled by the base adapter.
            BaseItemType.noMorePlaceHolder -> NoMoreVH(ViewUtil.inflate(parent, R.layout.item_dynamic_nomore))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

}
