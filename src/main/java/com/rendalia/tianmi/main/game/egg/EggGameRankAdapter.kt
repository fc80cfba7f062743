/*
 * Feeds the non-paged weekly rank list. The adapter keeps its own list of GameWeekBean. set
 * replaces that list wholesale and redraws every row. Every position uses EggGameRankViewHolder,
 * whatever the view type.
 */
package com.rendalia.tianmi.main.game.egg

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.bean.game.GameWeekBean

class EggGameRankAdapter:BaseAdapter(){

    private val dataList = mutableListOf<GameWeekBean>()

    fun set(sourceList: List<GameWeekBean>?) {
        // A null source keeps the current rows, while an empty list clears them.
        if (sourceList == null) return
        dataList.clear()
        // Elements are copied into dataList, so later changes to the caller's list have no effect
        // until set is called again.
        dataList.addAll(sourceList)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EggGameRankViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? EggGameRankViewHolder)?.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.count()
    }

}
