/*
 * Renders one PrizeItemBean as a summary line and feeds its prizeNumberList to a nested
 * PrizeHistoryItemAdapter. That adapter draws one PrizeHistoryItemViewHolder row for each winner.
 */
package com.rendalia.tianmi.main.game

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.game.OpenHistoryBean
import com.rendalia.tianmi.databinding.PrizeHistoryItemBinding

class PrizeHistoryViewHolder(parent: ViewGroup,
        private val viewBing: PrizeHistoryItemBinding =
                PrizeHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(viewBing.root) {

    /**
     * Created per holder and reused across binds, so each rebind replaces the nested rows instead
     * of building a new adapter.
     */
    private val prizeHistoryItemAdapter by lazy {
        PrizeHistoryItemAdapter()
    }

    init {
        viewBing.recyclerView.layoutManager = LinearLayoutManager(
                viewBing.recyclerView.context,
                LinearLayoutManager.VERTICAL,
                false)
        viewBing.recyclerView.adapter = prizeHistoryItemAdapter
    }

    fun bind(data: OpenHistoryBean.PrizeItemBean) {
        // Builds "rank:gift x count" with no spaces, e.g. rankName "1st", giftName "Rose",
        // giftCount 3 give "1st:Rosex3".
        viewBing.historyGiftName.text = "${data.rankName}:${data.giftName}x${data.giftCount}"
        // A null prizeNumberList leaves the previous item's winners showing, because set ignores
        // null.
        prizeHistoryItemAdapter.set(data.prizeNumberList)
    }
}
