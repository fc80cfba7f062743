/*
 * Pages the follow feed from the view model's state and turns each id in its list into a cell.
 * Both methods read vm.dynamicFollowState on every call, so a state replaced elsewhere shows up on
 * the next load.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.main.home.feeds.tools.ItemType
import com.rendalia.tianmi.tools.others.safelySubList
import kotlin.math.max
import kotlin.math.min

class DynaFollowFunctionVMDyFollowDataStateCreateClosure1x1 internal constructor(private val vm: DynaFollowFunctionVM) : XPageKeyedDataSource() {
    override fun totalCount() = vm.dynamicFollowState.list.size

    // Special ids become the new-message and live cells, every other id is a square item
    override fun loadRange(start: Int, count: Int): List<Cell> {
        // Bounds are clamped to the list, so start 20 with count 10 over 25 ids yields the ids at
        // 20 to 24.
        return vm.dynamicFollowState.list.safelySubList(
            max(0, start),
            min(vm.dynamicFollowState.list.size, start + count)
        ).map { id ->
            superProcessCell(id) ?: (if (id == "ID_MESSAGE") {
                Cell(ItemType.dynamicFollowNewMessage, id, extra = vm.dynamicFollowState.newMessageCount)
            } else if (id == "id_follow_live") {
                Cell(ItemType.dynamicFollowLive, id, extra = vm.dynamicFollowState.dataLive)
            } else {
                // Extra is null when dataSquare has no entry for this id.
                Cell(ItemType.dynamicFollowSquare, id, extra = vm.dynamicFollowState.dataSquare[id])
            })
        }
    }
}
