/*
 * Holds the prize entries of one draw result and binds each one to a GamePrizeResultViewHolder.
 */
package com.rendalia.tianmi.main.game

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.bean.game.GamePrizeResultBean

class GamePrizeResultAdapter : BaseAdapter() {

    private val dataList: MutableList<GamePrizeResultBean.PrizeBean> = mutableListOf()

    /**
     * A null list is ignored and keeps the current entries, while an empty list clears them; any
     * non-null list replaces the contents and rebinds every row.
     */
    fun set(sourceList: List<GamePrizeResultBean.PrizeBean>?) {
        if (sourceList == null) {
            return
        }
        dataList.clear()
        dataList.addAll(sourceList)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GamePrizeResultViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GamePrizeResultViewHolder) {
            holder.bind(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
