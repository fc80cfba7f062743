package com.rendalia.tianmi.main.see.video.rooms.peoplelist

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    // Takes the next free view type from the shared counter
    val liveMember = itemTypeProvider++
}
