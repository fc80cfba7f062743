/*
 * Serves the latest-dynamics feed to a paged adapter, reading the count and every range from the
 * view model's current dynamicLatestState on each call.
 */
package com.rendalia.tianmi.main.home.feeds.dylatest

import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.main.home.feeds.tools.ItemType
import com.rendalia.tianmi.tools.others.safelySubList
import kotlin.math.max
import kotlin.math.min

class DynaLatestViewModelDynamicDataStateCreateClosure1x1(private val viewModel: DynaLatestViewModel) : XPageKeyedDataSource() {
    override fun totalCount() = viewModel.dynamicLatestState.list.size
    /**
     * Both ends are clamped to the list, so five ids with start 3 and count 10 yield ids 3 and 4.
     */
    override fun loadRange(startIndex: Int, count: Int): List<Cell> {
        return viewModel.dynamicLatestState.list.safelySubList(
            fromIndex = max(0, startIndex),
            toIndex = min(
                viewModel.dynamicLatestState.list.size,
                startIndex + count
            )
        ).map {
            // Ids that superProcessCell leaves unclaimed become latestSquare cells carrying their
            // bean from data, or null if absent.
            superProcessCell(it)
                ?: Cell(ItemType.latestSquare, it, extra = viewModel.dynamicLatestState.data[it])
        }
    }
}
