/*
 * Adapter for the latest-feed list. It creates a DynaLatestViewHolder for the latestSquare view
 * type and leaves every other view type to BasePagedAdapter. Binding passes an item's extra to the
 * holder only when it is a DynamicItemBean. Null items, other holder types and other extras stay
 * unbound. Each holder receives the base adapter's callback for its click events.
 */
package com.rendalia.tianmi.main.home.feeds.dylatest

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.main.home.feeds.tools.ItemType
import com.rendalia.tianmi.tools.others.inflate

@Suppress("UNCHECKED_CAST")
class DynaLatestAdapter : BasePagedAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            when (holder) {
                is DynaLatestViewHolder -> {
                    (it.extra as? DynamicItemBean)?.let { extra -> holder.bind(extra) }
                }
                else -> {}
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.latestSquare -> {
                DynaLatestViewHolder(parent.inflate(R.layout.item_dynamic_follow_square), callback)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
