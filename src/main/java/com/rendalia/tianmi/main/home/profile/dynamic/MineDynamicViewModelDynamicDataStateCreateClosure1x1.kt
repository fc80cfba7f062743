/*
 * Paged data source backed by the view model's current dynamicAllState. The total count is the
 * size of its id list. Each requested window of ids becomes cells, either from superProcessCell or
 * as a MineDynamic cell that carries that id's bean from the data map.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.tools.others.safelySubList
import kotlin.math.max
import kotlin.math.min

class MineDynamicViewModelDynamicDataStateCreateClosure1x1(private val model: MineDynamicViewModel) : XPageKeyedDataSource() {

    override fun totalCount(): Int {
        return model.dynamicAllState.list.size
    }

    override fun loadRange(start: Int, count: Int): List<Cell> {
        val list = model.dynamicAllState.list
        // The start is floored at 0 and the end is capped at the size, e.g. start 18 with count 5
        // over 20 ids asks for the range 18 to 20.
        return list.safelySubList(max(0, start), min(list.size, start + count))
                .map {
                    superProcessCell(it) ?: Cell(ItemType.MineDynamic, it,
                            dynamicBean = model.dynamicAllState.data[it])
                }
    }
}
