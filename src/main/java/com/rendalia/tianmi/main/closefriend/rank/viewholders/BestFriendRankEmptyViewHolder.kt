/*
 * A placeholder row shown when the best-friend rank list has nothing to show. Its layout is
 * static, so bind ignores its data. The Provider builds a new holder that is inflated against the
 * parent it is given, without attaching it to that parent.
 */
package com.rendalia.tianmi.main.closefriend.rank.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendalia.tianmi.basic.adapters.paging2.PagedListViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.PagedViewHolderProvider
import com.rendalia.tianmi.databinding.ItemBestFriendRankEmptyBinding

class BestFriendRankEmptyViewHolder(
    parent: ViewGroup,
    private val binding: ItemBestFriendRankEmptyBinding = ItemBestFriendRankEmptyBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
): PagedListViewHolder(binding.root) {
    /**
     * Nothing is bound, because the row shows the same content every time.
     */
    override fun bind(data: Any?) {
    }

    class Provider : PagedViewHolderProvider {
        override fun provide(parent: ViewGroup): BestFriendRankEmptyViewHolder {
            return BestFriendRankEmptyViewHolder(parent)
        }
    }
}
