/*
 * A list row that hosts a BestFriendZPLayout and passes it a BestFriendsZpInfo when bound. Events
 * from the layout and from the row's attach and detach are passed on through the inherited
 * callback under the keys "zpResult", "zpAttached" and "zpDetached". Receivers tell the events
 * apart by key.
 */
package com.rendalia.tianmi.main.closefriend.rank.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendalia.tianmi.basic.adapters.paging2.PagedListViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.PagedViewHolderProvider
import com.rendalia.tianmi.bean.BestFriendsZpInfo
import com.rendalia.tianmi.bean.BestFriendsZpItemInfo
import com.rendalia.tianmi.databinding.ItemBestFriendZpBinding
import com.rendalia.tianmi.main.closefriend.rank.BestFriendZPLayout

class BestFriendZPViewHolder(
    parent: ViewGroup,
    private val binding: ItemBestFriendZpBinding = ItemBestFriendZpBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : PagedListViewHolder(binding.root) {

    /**
     * The listener is registered once, when the holder is built, so it carries over to every later
     * bind of a recycled holder.
     */
    init {
        binding.zpLayout.setCallback(object : BestFriendZPLayout.Callback {
            override fun onResult(data: BestFriendsZpItemInfo) {
                // The chosen BestFriendsZpItemInfo is passed on as the payload of the event.
                callback("zpResult", data)
            }
        })
    }

    override fun bind(data: Any?) {
        // The cast throws if the data is null or of any type other than BestFriendsZpInfo.
        val info = data as BestFriendsZpInfo
        binding.zpLayout.bind(info)
    }

    override fun onViewAttachedToWindow() {
        // Attach and detach events carry a null payload, so only the key says which one happened.
        callback("zpAttached", null)
    }

    override fun onViewDetachedFromWindow() {
        callback("zpDetached", null)
    }

    class Provider : PagedViewHolderProvider {
        override fun provide(parent: ViewGroup): BestFriendZPViewHolder {
            return BestFriendZPViewHolder(parent)
        }
    }
}
