/*
 * Lists GameWeekBean entries, each bound by a GameWeekViewHolder; these rows are given no click
 * callback.
 */
package com.rendalia.tianmi.main.game

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.bean.game.GameWeekBean

class GameWeekAdapter : BaseAdapter() {

    private val dataList: MutableList<GameWeekBean> = mutableListOf()

    /**
     * Null is ignored and keeps the current rows, while an empty list clears them; any non-null
     * list replaces the contents and rebinds every row.
     */
    fun set(sourceList: List<GameWeekBean>?) {
        if (sourceList == null) {
            return
        }
        dataList.clear()
        dataList.addAll(sourceList)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GameWeekViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameWeekViewHolder) {
            holder.bind(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
