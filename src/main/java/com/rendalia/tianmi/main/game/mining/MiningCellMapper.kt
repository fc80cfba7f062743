/*
 * Builds a history cell for a key, attaching whatever the manager's current state data holds under
 * that key.
 */
package com.rendalia.tianmi.main.game.mining

import com.rendalia.tianmi.basic.adapters.paging2.Cell
import com.rendalia.tianmi.main.ItemType

internal class MiningCellMapper(
    private val manager: GameMiningManager
) : Function1<String, Cell> {
    override fun invoke(it: String): Cell {
        return Cell(ItemType.gameMiningHistory, it, manager.state.data[it])
    }
}
