/*
 * Keeps its own list of rank prize entries and binds each one to a DayGrandPrizeViewHolder; set
 * replaces the whole list at once and redraws every row.
 */
package com.rendalia.tianmi.main.game

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.bean.game.DayGrandPrizeBean

/**
 * 每日大奖的适配器
 */
class DayGrandPrizeAdapter : BaseAdapter() {



    private val dataList = mutableListOf<DayGrandPrizeBean.RankPrizeBean>()

    fun set(sourceList : List<DayGrandPrizeBean.RankPrizeBean>?){
        // A null list keeps the current rows, while an empty list clears them.
        sourceList ?: return

        dataList.clear()
        dataList.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DayGrandPrizeViewHolder(parent)
    }

    /**
     * Holders of any other type are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? DayGrandPrizeViewHolder)?.bind(dataList[position])
    }

    override fun getItemCount() = dataList.size
}
