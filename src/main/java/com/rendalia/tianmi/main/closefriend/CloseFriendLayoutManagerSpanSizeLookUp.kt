package com.rendalia.tianmi.main.closefriend

import androidx.recyclerview.widget.GridLayoutManager
import com.rendalia.tianmi.basic.adapters.paging2.BasePagedListAdapter
import com.rendalia.tianmi.main.ItemType

// Best-friend items take one of three columns; every other item spans the full row.
class CloseFriendLayoutManagerSpanSizeLookUp(val adapter: BasePagedListAdapter) : GridLayoutManager.SpanSizeLookup() {
    /**
     * The 3 must equal the grid's span count, so best friends sit three per row.
     */
    override fun getSpanSize(position: Int): Int {
        return if (adapter.getItemViewType(position) == ItemType.bestFriend) {
            1
        } else {
            3
        }
    }
}
