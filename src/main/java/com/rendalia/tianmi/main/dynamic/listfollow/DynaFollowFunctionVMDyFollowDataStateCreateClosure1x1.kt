/*
 * Serves the follow feed to an adapter: the count is the state's id list size, and each id in a
 * range becomes a Cell from superProcessCell when it returns one, else a new-message cell or a
 * square item cell.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.safelySubList
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.main.home.feeds.tools.ItemType

import kotlin.math.max
import kotlin.math.min

class DynaFollowFunctionVMDyFollowDataStateCreateClosure1x1(private val vm: DynaFollowFunctionVM) : XPageKeyedDataSource() {

    override fun totalCount(): Int {
        return vm.dynamicFollowState.list.size
    }

    override fun loadRange(
        startPosition: Int,
        loadCount: Int
    ): List<Cell> {
        // Bounds are clamped to the list, e.g. start 8, count 5 on ten ids asks for 8 until 10.
        val ids = vm.dynamicFollowState.list.safelySubList(
            max(0, startPosition),
            min(vm.dynamicFollowState.list.size, startPosition + loadCount)
        )
        return ids.map {
            val prov = superProcessCell(it)
            return@map prov ?: run {
                if (it == DynamicFollowState.ID_MESSAGE)
                    // ID_MESSAGE carries the unread count; other ids carry their dataSquare item,
                    // null when absent.
                    Cell(ItemType.dynamicFollowNewMessage, it, extra = vm.dynamicFollowState.newMessageCount)
                else
                    Cell(ItemType.dynamicFollowSquare, it, extra = vm.dynamicFollowState.dataSquare[it])
            }
        }
    }
}
