/*
 * Binds one mining award row: a 24dp thumbnail, the award name and a flag for the first entry. Its
 * Provider builds holders for the paged adapter, each inflating the row layout without attaching
 * it to the parent.
 */
package com.rendalia.tianmi.main.game.mining.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.rendalia.tianmi.basic.adapters.paging2.PagedListViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.PagedViewHolderProvider
import com.rendalia.tianmi.bean.GameMiningHistoryInfo
import com.rendalia.tianmi.databinding.ItemGameMiningHistoryBinding
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil

class GameMiningHistoryViewHolder(
        parent: ViewGroup,
        private val binding: ItemGameMiningHistoryBinding = ItemGameMiningHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
) : PagedListViewHolder(binding.root){

    /**
     * The cast is unchecked: any item that is not a GameMiningHistoryInfo throws
     * ClassCastException here.
     */
    override fun bind(data: Any?) {
        (data as GameMiningHistoryInfo).run {
            ViewUtil.loadThumbnails(binding.image, awardImg, Util.dpToPx(24))
            binding.text.text = awardName

            // appIndex 0 shows the flag; any other value sets it GONE, so it takes no space.
            binding.firstFlag.isVisible = appIndex == 0
        }
    }

    class Provider: PagedViewHolderProvider {

        override fun provide(parent: ViewGroup): GameMiningHistoryViewHolder {
            return GameMiningHistoryViewHolder(parent)
        }
    }
}
