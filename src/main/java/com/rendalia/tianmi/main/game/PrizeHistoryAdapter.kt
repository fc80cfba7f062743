/*
 * Holds prize history items in its own list and binds each one to a PrizeHistoryViewHolder.
 */
package com.rendalia.tianmi.main.game

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.bean.game.OpenHistoryBean

class PrizeHistoryAdapter : BaseAdapter() {
    private val dataList = ArrayList<OpenHistoryBean.PrizeItemBean>()

    /**
     * A null list is ignored and leaves the current items in place. Any other list, including an
     * empty one, replaces the contents and redraws the whole list.
     */
    fun set(sourceList: List<OpenHistoryBean.PrizeItemBean>?) {
        sourceList ?: return
        this.dataList.clear()
        this.dataList.addAll(sourceList)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PrizeHistoryViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only a PrizeHistoryViewHolder is bound. onCreateViewHolder creates that type for every
        // view type.
        if (holder is PrizeHistoryViewHolder) {
            holder.bind(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
