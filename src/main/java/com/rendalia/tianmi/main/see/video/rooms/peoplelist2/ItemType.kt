/*
 * Creates two distinct view-type ids by post-incrementing the shared itemTypeProvider counter.
 */
package com.rendalia.tianmi.main.see.video.rooms.peoplelist2

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {

    val liveJoinVip = itemTypeProvider++
    val liveMember2 = itemTypeProvider++

}
