/*
 * Paging data source that serves rows directly from the view model's current DynamicAllState and
 * reads the snapshot live. notifyStateInvalidate invalidates it, and the factory then builds a
 * replacement. Shared marker ids become Cells through superProcessCell, the header id carries
 * newMessageCount, and every other id carries its bean from data.
 */
package com.rendalia.tianmi.main.dynamic.listall

import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.safelySubList
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.main.dynamic.ItemType
import kotlin.math.max
import kotlin.math.min

class DynaFunctionAllVMDynamicDataStateCreateClosure1x1(private val vm: DynaFunctionAllVM) : XPageKeyedDataSource() {

    override fun totalCount() = vm.dynamicAllState.list.size

    /**
     * Indices are clamped to the list, so start 8 with count 10 on a 12-row list yields rows 8 to
     * 11.
     */
    override fun loadRange(start: Int, count: Int) =
        vm.dynamicAllState.list
            .safelySubList(max(0, start), min(vm.dynamicAllState.list.size, start + count))
            .map {
                it.superProcessCell()
                    ?: if (it == DynamicAllState.ID_MESSAGE_ALL) {
                        Cell(
                            ItemType.DynamicAllNewMessage,
                            it,
                            extra = vm.dynamicAllState.newMessageCount
                        )
                    } else {
                        Cell(ItemType.AllSquare, it, extra = vm.dynamicAllState.data[it])
                    }
            }

}
