/*
 * Serves the view model's current id list to paging as cells, reading its state afresh on each
 * call.
 */
package com.rendalia.tianmi.main.see.video.gank.history

import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.main.see.video.gank.ItemType
import com.rendalia.tianmi.tools.others.safelySubList

class LivePKHistoryDataSource(private val vm: LivePKHistoryVM) : XPageKeyedDataSource() {

    override fun totalCount(): Int = vm.pkHistoryState.list.size

    override fun loadRange(start: Int, count: Int): List<Cell> {
        val list = vm.pkHistoryState.list
        val startIndex = Math.max(0, start)
        val endIndex = Math.min(list.size, start + count)
        // The range is clamped to the list before slicing. superProcessCell gets the first try at
        // each id. When it returns null, id_top becomes the season cell and any other id becomes a
        // history cell whose extra is its entry in data, or null when absent.
        return list.safelySubList(startIndex, endIndex).map { id ->
            superProcessCell(id) ?: if (id == "id_top") {
                Cell(ItemType.livePKSeasonInfo, id, extra = vm.pkHistoryState.season)
            } else {
                Cell(ItemType.livePKHistory, id, extra = vm.pkHistoryState.data[id])
            }
        }
    }

}
