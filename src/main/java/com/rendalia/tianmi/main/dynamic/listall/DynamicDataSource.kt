/*
 * Serves the dynamic feed to the paging adapter from the view model's current state. The total
 * count is the size of the id list in that state. A requested range is read as ids, and each id is
 * turned into a cell on demand.
 */
package com.rendalia.tianmi.main.dynamic.listall

import com.rendalia.tianmi.basic.adapters.paging2.Cell
import com.rendalia.tianmi.basic.adapters.paging2.Paging2
import com.rendalia.tianmi.basic.adapters.paging2.XPageKeyedDataSource
import com.rendalia.tianmi.main.dynamic.ItemType
import kotlin.math.max
import kotlin.math.min

internal class DynamicDataSource(
    private val viewModel: DynamicViewModel
) : XPageKeyedDataSource() {

    override fun totalCount(): Int {
        return viewModel.state.list.size
    }

    /**
     * The bounds are clamped to the list, and every id becomes a Cell. For example, with 10 ids,
     * start 8 and count 5 give ids 8 and 9. A start of -2 is raised to 0.
     */
    override fun loadRange(start: Int, count: Int): List<Cell> {
        val list = viewModel.state.list
        val rangeList = Paging2.safelySubList(
            list,
            max(0, start),
            min(list.size, start + count)
        ).map(object : (String) -> Cell {
            override fun invoke(id: String): Cell {
                // Any cell from Paging2.superProcessCell takes priority. If there is none,
                // "id_unread" becomes the new-message row carrying unreadCount. Any other id
                // becomes a square row holding the bean found under that id in state.data.
                return Paging2.superProcessCell(id) ?: if (id == "id_unread") {
                    Cell(
                        ItemType.dynamicAllNewMessage,
                        id,
                        viewModel.state.unreadCount
                    )
                } else {
                    Cell(
                        ItemType.allSquare,
                        id,
                        viewModel.state.data[id]
                    )
                }
            }
        })
        return rangeList
    }
}
