/*
 * A second row with a fixed layout that displays no item data. bind leaves the views untouched,
 * and the Provider inflates a new holder against the given parent without attaching it to that
 * parent.
 */
package com.rendalia.tianmi.main.closefriend.rank.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendalia.tianmi.basic.adapters.paging2.PagedListViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.PagedViewHolderProvider
import com.rendalia.tianmi.databinding.ItemBestFriendText2Binding

class BestFriendText2ViewHolder(
    parent: ViewGroup,
    private val binding: ItemBestFriendText2Binding = ItemBestFriendText2Binding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : PagedListViewHolder(binding.root) {
    /**
     * The data is ignored because everything the row shows comes from its layout.
     */
    override fun bind(data: Any?) {
    }

    class Provider: PagedViewHolderProvider {
        override fun provide(parent: ViewGroup): BestFriendText2ViewHolder {
            return BestFriendText2ViewHolder(parent)
        }
    }
}
