/*
 * Paged adapter for the feed. Rows of viewType allSquare get a DynaAllFunctionSquareVH inflated
 * from item_dynamic_popular, which shares this adapter's callback so row clicks reach the
 * fragment's listener. Any other type is left to BasePagedAdapter.
 */
package com.rendalia.tianmi.main.home.feeds.dyall

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.main.home.feeds.tools.ItemType
import com.rendalia.tianmi.tools.others.inflate

class DynaAllFunctionSquareApt : BasePagedAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)
        // Binds only when both the holder and the cell fit. A null cell, or an extra that is not a
        // DynamicItemBean, leaves the recycled holder showing whatever it last held.
        if (holder is DynaAllFunctionSquareVH && model != null) {
            (model.extra as? DynamicItemBean)?.let {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.allSquare -> DynaAllFunctionSquareVH(inflate(parent, R.layout.item_dynamic_popular), callback)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
