/*
 * Reserves two distinct view-type ids for ranking rows from the shared counter.
 */
package com.rendalia.tianmi.main.home.sort

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {

    val rankTop3 = itemTypeProvider++
    val rank = itemTypeProvider++

}
