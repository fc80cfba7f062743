package com.rendalia.tianmi.main.see.video.links

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

/**
 * The id is fixed when this object is first touched, so it depends on the order other item types
 * claimed ids before it.
 */
object ItemType {
    // Takes the next free id from the shared item type counter
    val liveLinkMicApplying = itemTypeProvider++
}
