/*
 * Returns one page of cells by slicing the manager's current key list with Paging2's mapToCell.
 * Each key is turned into a cell through MiningCellMapper.
 */
package com.rendalia.tianmi.main.game.mining

import com.rendalia.tianmi.basic.adapters.paging2.Cell
import com.rendalia.tianmi.basic.adapters.paging2.Paging2

internal class MiningCellPage(
    private val manager: GameMiningManager
) : Function2<Int, Int, List<Cell>> {
    override fun invoke(page: Int, pageSize: Int): List<Cell> {
        return with(Paging2) { manager.state.list.mapToCell(page, pageSize, MiningCellMapper(manager)) }
    }
}
