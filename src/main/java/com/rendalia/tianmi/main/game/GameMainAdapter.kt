/*
 * Holds the games for the game grid and binds each one to a GameMainViewHolder. Every holder gets
 * the callback field inherited from BaseAdapter, and item taps go back out through it.
 */
package com.rendalia.tianmi.main.game

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.bean.game.GameMainBean

class GameMainAdapter : BaseAdapter() {

    private val dataList: MutableList<GameMainBean> = mutableListOf()

    /**
     * A null list is ignored and the current items stay. Any other list, even an empty one,
     * replaces them and redraws every row.
     */
    fun set(sourceList: List<GameMainBean>?) {
        if (null == sourceList) {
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
