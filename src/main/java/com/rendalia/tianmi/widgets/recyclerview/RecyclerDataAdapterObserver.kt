/*
 * Pulls the list back to position 0 after an insert at the head while the view was near its top,
 * or after any move to the head. Only a LinearLayoutManager is handled; a null view or another
 * manager leaves the list alone.
 */
package com.rendalia.tianmi.widgets.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a list at its top when rows are put in above the first one while the list shows its top,
 * e.g. when a refresh brings new rows: the new rows are scrolled into view instead of pushed off.
 */
class RecyclerDataAdapterObserver(private val recyclerView: RecyclerView?) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart != 0) return
        val manager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        // E.g. with 3 rows put in, a first visible position from 0 to 3 (or -1 with nothing shown)
        // scrolls back, but 8 does not.
        if (manager.findFirstVisibleItemPosition() <= itemCount) recyclerView.scrollToPosition(0)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        // Any move to the head scrolls to the top, wherever the list was.
        if (toPosition == 0) recyclerView?.scrollToPosition(0)
    }
}
