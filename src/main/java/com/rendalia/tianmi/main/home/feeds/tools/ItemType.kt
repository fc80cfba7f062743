/*
 * Reserves five consecutive item view-type ids from the shared itemTypeProvider counter on first
 * access to the object. The counter is advanced past each id, so later users of the counter get
 * fresh values. The exact numbers depend on how much of the counter was used before this object
 * initialized.
 */
package com.rendalia.tianmi.main.home.feeds.tools

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val dynamicFollowNewMessage: Int
    val dynamicFollowLive : Int
    val dynamicFollowSquare: Int
    val allSquare: Int
    val latestSquare: Int

    init {
        dynamicFollowNewMessage = itemTypeProvider
        itemTypeProvider++

        dynamicFollowLive = itemTypeProvider
        itemTypeProvider++

        dynamicFollowSquare = itemTypeProvider
        itemTypeProvider++

        allSquare = itemTypeProvider
        itemTypeProvider++

        latestSquare = itemTypeProvider
        itemTypeProvider++
    }
}
