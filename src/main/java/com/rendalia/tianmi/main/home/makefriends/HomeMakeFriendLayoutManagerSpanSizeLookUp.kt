/*
 * Sets the grid span width for each item of HomeMakeFriendsAdapter.
 */
package com.rendalia.tianmi.main.home.makefriends

import androidx.recyclerview.widget.GridLayoutManager

class HomeMakeFriendLayoutManagerSpanSizeLookUp(
    val adapter: HomeMakeFriendsAdapter
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // makeFriendsListBoy items take one span, and every other view type takes two.
        return if (adapter.getItemViewType(position) == ItemType.makeFriendsListBoy) 1 else 2
    }
}
