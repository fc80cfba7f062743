/*
 * Four row-type ids. Each takes the shared counter's current value, then advances it, in
 * declaration order.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {

    val liveGuardRank = itemTypeProvider++
    val liveGuardRankTop = itemTypeProvider++
    val liveGuardEarn = itemTypeProvider++
    val liveGuardEarnTop = itemTypeProvider++

}
