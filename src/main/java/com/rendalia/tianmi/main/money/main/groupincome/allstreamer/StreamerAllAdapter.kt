/*
 * Paged RecyclerView adapter for the all-streamers list. The streamerAllData view type gets a
 * StreamerAllViewHolder inflated from item_group_income and wired to the base adapter's callback,
 * and every other type is built by BasePagedAdapter.
 */
package com.rendalia.tianmi.main.money.main.groupincome.allstreamer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.consumption.wallet.family.FamilyIncomeItemBeen
import com.rendalia.tianmi.main.money.main.groupincome.ItemType
import com.rendalia.tianmi.tools.others.inflate

class StreamerAllAdapter:BasePagedAdapter(){


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            ItemType.streamerAllData -> StreamerAllViewHolder(parent.inflate(R.layout.item_group_income),callback)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Binding is skipped when the item is null, when the holder is of another type, or when
        // extra is not a FamilyIncomeItemBeen.
        if (holder is StreamerAllViewHolder && item != null) {
            val fb = item.extra as? FamilyIncomeItemBeen
            fb?.let {
                holder.bind(it,position)
            }
        }
    }


}
