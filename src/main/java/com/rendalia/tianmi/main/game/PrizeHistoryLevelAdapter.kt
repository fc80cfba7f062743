/*
 * Top-level adapter for the dialog's list. It holds OpenHistoryBean entries and binds each one to
 * a PrizeHistoryLevelViewHolder, which in turn shows that entry's own nested prize list.
 */
package com.rendalia.tianmi.main.game

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.bean.game.OpenHistoryBean

class PrizeHistoryLevelAdapter : BaseAdapter() {

    private val dataList = ArrayList<OpenHistoryBean>()

    fun set(sourceList: List<OpenHistoryBean>?) {
        // Null input is ignored and keeps the old data; only a non-null list replaces it.
        sourceList ?: return

        dataList.clear()
        dataList.addAll(sourceList)

        // A full refresh; every visible level row rebinds, which resets each nested list too.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PrizeHistoryLevelViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PrizeHistoryLevelViewHolder){
            holder.bind(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
