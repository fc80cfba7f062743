/*
 * Builds and binds rows for the own-posts list on top of BasePagedAdapter. Rows of type
 * ItemType.MineDynamic get a MineDynamicViewHolder inflated from item_dynamic_mine and wired to
 * the base adapter's callback; every other type is created by the base class. A row is bound only
 * when the holder is a MineDynamicViewHolder and the item's extra is a DynamicItemBean; otherwise
 * it stays as created.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.tools.others.inflate

class MineDynamicAdapter : BasePagedAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val viewHolder = holder as? MineDynamicViewHolder
        val bean = item?.extra as? DynamicItemBean
        if (viewHolder != null && bean != null) {
            viewHolder.bind(bean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.MineDynamic -> {
                MineDynamicViewHolder(inflate(parent, R.layout.item_dynamic_mine), callback)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

}
