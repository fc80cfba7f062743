/*
 * Adapter for the innermost list, holding PrizeNumberBean entries and binding each one to a
 * PrizeHistoryItemViewHolder. It keeps its own copy of the list, which it replaces completely on
 * each set call.
 */
package com.rendalia.tianmi.main.game

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.bean.game.OpenHistoryBean

class PrizeHistoryItemAdapter : BaseAdapter() {

    private val dataList = ArrayList<OpenHistoryBean.PrizeItemBean.PrizeNumberBean>()

    fun set(sourceList: List<OpenHistoryBean.PrizeItemBean.PrizeNumberBean>?) {
        // A null list leaves the current rows as they are instead of clearing them.
        sourceList ?: return

        dataList.clear()
        dataList.addAll(sourceList)

        // Redraws every row, because the list is swapped wholesale with no per-item diff.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PrizeHistoryItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type check silently skips binding any other holder type.
        if (holder is PrizeHistoryItemViewHolder){
            holder.bind(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
