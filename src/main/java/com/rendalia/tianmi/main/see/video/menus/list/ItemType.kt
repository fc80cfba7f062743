package com.rendalia.tianmi.main.see.video.menus.list

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {

    // each type takes the current provider value and advances the shared counter
    val blacked = itemTypeProvider.apply { itemTypeProvider++ }
    /**
     * Each value is read before the shared counter advances, so types are consecutive and unique
     * within this counter.
     */
    val muteed = itemTypeProvider.apply { itemTypeProvider++ }
    val admined = itemTypeProvider.apply { itemTypeProvider++ }
    val kickOuted = itemTypeProvider.apply { itemTypeProvider++ }
}
