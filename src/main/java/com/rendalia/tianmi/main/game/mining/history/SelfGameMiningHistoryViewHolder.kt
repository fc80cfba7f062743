/*
 * Binds one row of the player's own mining history: the award message and the play time. Its
 * Provider builds holders for the paged adapter, each inflating the row layout without attaching
 * it to the parent.
 */
package com.rendalia.tianmi.main.game.mining.history

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendalia.tianmi.basic.adapters.paging2.PagedListViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.PagedViewHolderProvider
import com.rendalia.tianmi.bean.SelfMiningPlayHistoryInfo
import com.rendalia.tianmi.databinding.ItemSelfGameMiningHistoryBinding
import com.rendalia.tianmi.tools.TimeDateUtil

class SelfGameMiningHistoryViewHolder(
        parent: ViewGroup,
        private val binding: ItemSelfGameMiningHistoryBinding = ItemSelfGameMiningHistoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
) : PagedListViewHolder(binding.root){

    /**
     * The cast is unchecked: any item that is not a SelfMiningPlayHistoryInfo throws
     * ClassCastException here.
     */
    override fun bind(data: Any?) {
        (data as SelfMiningPlayHistoryInfo).run {
            binding.text1.text = awardMsg
            // The time is shown with a full date and 24-hour clock pattern, in the form 2024-01-05
            // 09:30:00.
            binding.text2.text = TimeDateUtil.timeDesc(time, "yyyy-MM-dd HH:mm:ss")
        }
    }

    class Provider: PagedViewHolderProvider {

        override fun provide(parent: ViewGroup): SelfGameMiningHistoryViewHolder {
            return SelfGameMiningHistoryViewHolder(parent)
        }
    }
}
