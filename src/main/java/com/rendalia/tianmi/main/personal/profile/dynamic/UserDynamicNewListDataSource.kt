/*
 * Serves one member's dynamic list to the paging adapter by reading the view model's per-member
 * state on each call and turning each slice of string ids into cells.
 */
package com.rendalia.tianmi.main.personal.profile.dynamic

import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.tools.others.safelySubList
import kotlin.math.max
import kotlin.math.min

class UserDynamicNewListDataSource(
    private val model: UserDynamicNewViewModel,
    private val memberId: Int
) : XPageKeyedDataSource() {

    override fun totalCount(): Int {
        return model.userDynamicNewListsState[memberId]?.list?.size ?: 0
    }

    override fun loadRange(startPosition: Int, loadCount: Int): List<Cell> {
        val listState = model.userDynamicNewListsState[memberId]
        val listIds = listState?.list ?: emptyList()
        // Bounds are clamped, so a window past the end shrinks: with 25 ids, start 20 and count 20
        // give indices 20 until 25, which is five ids.
        val data: List<String> = listIds.safelySubList(
            max(0, startPosition),
            min(listIds.size, startPosition + loadCount)
        )
        return data.map { it.superProcessCell() ?: Cell(ItemTypes.dynamics, it, extra = listState?.data?.get(key = it)) }
    }

}
