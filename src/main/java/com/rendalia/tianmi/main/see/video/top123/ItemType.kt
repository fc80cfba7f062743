/*
 * Takes two distinct view-type ids from the shared itemTypeProvider counter, top three first.
 */
package com.rendalia.tianmi.main.see.video.top123

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val liveAudioRankTop3 = itemTypeProvider++
    val liveAudioRank = itemTypeProvider++
}
