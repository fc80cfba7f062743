/*
 * Function object that reduces a Cell to its id string.
 */
package com.rendalia.tianmi.main.dynamic.listall

import com.rendalia.tianmi.basic.adapters.paging2.Cell

internal object CellIdMapper : ((Cell) -> String) {

    override fun invoke(it: Cell): String {
        return it.id
    }
}
