/*
 * Key function for paging cells that returns each cell's own id, kept as a single shared object.
 */
package com.rendalia.tianmi.main.game.mining

import com.rendalia.tianmi.basic.adapters.paging2.Cell

internal object HistoryCellId: Function1<Cell, String> {
    override fun invoke(it: Cell): String {
        return it.id
    }
}
