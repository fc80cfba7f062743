/*
 * Takes four successive ids from the shared itemTypeProvider counter, in declaration order, when
 * the object initializes.
 */
package com.rendalia.tianmi.main.see.video.gank

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val livePKSearch = itemTypeProvider++
    val livePKHistory = itemTypeProvider++
    val livePKSeasonInfo = itemTypeProvider++
    val livePKInvite = itemTypeProvider++
}
