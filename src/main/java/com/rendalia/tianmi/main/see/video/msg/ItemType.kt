/*
 * Reserves an item view type id by reading and then incrementing the shared itemTypeProvider
 * counter.
 */
package com.rendalia.tianmi.main.see.video.msg

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val liveFansBrand = itemTypeProvider++
}
