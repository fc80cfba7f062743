/*
 * Gives each rank row type its own id from a shared counter.
 */
package com.rendalia.tianmi.main.home.feeds.rank

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val rankDynamicTop3 = itemTypeProvider++
    val rankDynamic = itemTypeProvider++
}
