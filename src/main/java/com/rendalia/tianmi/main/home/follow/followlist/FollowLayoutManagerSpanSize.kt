package com.rendalia.tianmi.main.home.follow.followlist

import androidx.recyclerview.widget.GridLayoutManager

import com.rendalia.tianmi.main.home.follow.FollowsItemType

/**
 * Span sizes assume the two-column grid set up in FollowListActivity; changing the span count
 * there means changing the 2 returned here.
 */
class FollowLayoutManagerSpanSize(
        val adapter: FollowListAdapter
): GridLayoutManager.SpanSizeLookup() {

    // Follow items take one column, everything else spans the full row
    override fun getSpanSize(position: Int): Int {
        // Any non-follow type, such as a loading or footer row, takes the whole row.
        return when (adapter.getItemViewType(position)) {
            FollowsItemType.follow -> 1
            else -> 2
        }
    }
}
