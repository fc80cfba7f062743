/*
 * Reserves a view-type id for invite rows from the shared counter.
 */
package com.rendalia.tianmi.main.see.video.si

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val invites = itemTypeProvider++
}
