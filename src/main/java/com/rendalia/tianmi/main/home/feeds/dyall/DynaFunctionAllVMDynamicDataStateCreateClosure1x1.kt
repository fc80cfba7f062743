/*
 * Pages the view model's current id list into cells. The total is the list size, and each
 * requested range is clamped, sliced and turned into a cell.
 */
package com.rendalia.tianmi.main.home.feeds.dyall

import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.main.home.feeds.tools.ItemType
import com.rendalia.tianmi.tools.others.safelySubList

class DynaFunctionAllVMDynamicDataStateCreateClosure1x1 internal constructor(private val vm: DynaFunctionAllVM) :
    XPageKeyedDataSource() {

    override fun totalCount(): Int =
        vm.dynamicAllState.list.size

    override fun loadRange(start: Int, count: Int): List<Cell> {
        val list = vm.dynamicAllState.list
        // Bounds are clamped, so on a ten-item list start -2 with count 5 asks for indices 0 up to
        // 3.
        return list.safelySubList(
            maxOf(0, start),
            minOf(list.size, start + count)
        ).map {
            // Falls back to an allSquare cell carrying the post's details when superProcessCell
            // gives none.
            it.superProcessCell() ?: Cell(
                ItemType.allSquare,
                it,
                extra = vm.dynamicAllState.data[it]
            )
        }
    }
}
