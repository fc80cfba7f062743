/*
 * Renders one OpenHistoryBean as a heading line followed by a vertical nested list of its
 * prizeItemList. The nested RecyclerView and its adapter are set up once per holder.
 */
package com.rendalia.tianmi.main.game

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.game.OpenHistoryBean
import com.rendalia.tianmi.databinding.PrizeHistoryLevelItemBinding

class PrizeHistoryLevelViewHolder(parent: ViewGroup, private val viewBing: PrizeHistoryLevelItemBinding =
    PrizeHistoryLevelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBing.root) {

    /**
     * One adapter per holder, kept across binds, so recycling the holder only swaps its data.
     */
    private val prizeAdapter by lazy {
        PrizeHistoryAdapter()
    }

    /**
     * Runs once when the holder is created, so bind never needs to reattach the layout manager or
     * the adapter.
     */
    init {
        viewBing.recyclerView.layoutManager = LinearLayoutManager(
            viewBing.recyclerView.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        viewBing.recyclerView.adapter = prizeAdapter
    }

    fun bind(data: OpenHistoryBean) {
        // The two strings are joined with no separator, e.g. leveTime "10:00" and levelName
        // "Grand" give "10:00Grand".
        viewBing.prizeLevel.text = data.leveTime + data.levelName
        prizeAdapter.set(data.prizeItemList)
    }

}
