/*
 * Allocates three distinct view-type ids for PK matching rows by post-incrementing the shared
 * itemTypeProvider counter.
 */
package com.rendalia.tianmi.main.see.video.gank.matching

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val livePkMatchRandom = itemTypeProvider++
    val livePkMatchInviteOther = itemTypeProvider++
    val livePKMatchBeInvite = itemTypeProvider++
}
