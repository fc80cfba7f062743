/*
 * Lists game entries and binds each one to a GameMainViewHolder, which is given the adapter's
 * callback. set replaces the whole list and rebinds every row.
 */
package com.rendalia.tianmi.main.game

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.bean.game.GameMainBean

class GameTypeAdapter : BaseAdapter() {

    private val dataList: MutableList<GameMainBean> = mutableListOf()

    fun set(sourceList: List<GameMainBean>?) {
        // Both null and empty lists are ignored, so an empty response leaves the last non-empty
        // list on screen.
        if (sourceList == null || sourceList.isEmpty()) {
            return
        }
        dataList.clear()
        dataList.addAll(sourceList)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GameMainViewHolder(callback, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameMainViewHolder) {
            holder.bind(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
