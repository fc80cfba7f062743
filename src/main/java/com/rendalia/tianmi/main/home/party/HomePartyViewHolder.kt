package com.rendalia.tianmi.main.home.party

import android.view.ViewGroup
import android.widget.FrameLayout
import com.rendalia.tianmi.basic.adapters.paging2.PagedListViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.PagedViewHolderProvider

/**
 * The party (family) row type registered in main.ItemType; no list of the app makes such rows, so
 * it shows nothing.
 */
class HomePartyViewHolder(parent: ViewGroup) : PagedListViewHolder(FrameLayout(parent.context)) {

    override fun bind(data: Any?) {
    }

    class Provider : PagedViewHolderProvider {
        override fun provide(parent: ViewGroup): HomePartyViewHolder {
            return HomePartyViewHolder(parent)
        }
    }
}
