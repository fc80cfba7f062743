/*
 * Pages one room's applying entries into an adapter. It reads
 * viewModel.linkMicApplyingState[roomNo] again on every call, so the count and each range always
 * reflect the latest state.
 */
package com.rendalia.tianmi.main.see.video.links

import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.tools.others.safelySubList
import kotlin.math.max
import kotlin.math.min

class LiveLinkMic3ViewModelLinkMicApplyingDataSourceCreateClosure1x1(
    private val viewModel: LiveLinkMic3ViewModel,
    private val roomNo: Int,
) : XPageKeyedDataSource() {
    /**
     * Null when the room has no state yet; the count and range then fall back to zero entries.
     */
    private val applyingState
        get() = viewModel.linkMicApplyingState[roomNo]

    override fun totalCount(): Int {
        return applyingState?.list?.size ?: 0
    }

    override fun loadRange(start: Int, count: Int): List<Cell> {
        val rangeStart = max(0, start)
        // Example: 5 entries, start 3 and count 4 give indices 3 until 5.
        val rangeEnd = min(applyingState?.list?.size ?: 0, start + count)
        val rangeList = applyingState?.list.orEmpty().safelySubList(
            fromIndex = rangeStart,
            toIndex = rangeEnd,
        )

        return rangeList.map {
            // superProcessCell may supply the cell; otherwise the entry key becomes the id and its
            // mapped data, if any, becomes extra.
            superProcessCell(it) ?: Cell(
                type = ItemType.liveLinkMicApplying,
                id = it,
                extra = applyingState?.data?.get(it)
            )
        }
    }
}
