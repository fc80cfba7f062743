/*
 * Holds the pendant list for the grid. set() replaces the whole list and redraws everything.
 * useBean() returns the first item whose useFlag is 1, or null.
 */
package com.rendalia.tianmi.main.handPendant

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.bean.handframe.PendantBean

class PendantBagAdapter : BaseAdapter() {

    private val dataList = mutableListOf<PendantBean.Content>()

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun set(sourceList: List<PendantBean.Content>?) {
        // A null list is ignored and the previous items stay displayed.
        sourceList ?: return
        dataList.clear()
        dataList.addAll(sourceList)
        notifyDataSetChanged()
    }

    fun useBean(): PendantBean.Content? {
        return dataList.firstOrNull { it.useFlag == 1 }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when (holder) {
            is PendantItemViewHolder -> {
                holder.bind(dataList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same holder type, so viewType is not consulted.
        return PendantItemViewHolder(parent, callback)
    }
}
