/*
 * Gives each property a distinct view type id by post-incrementing the shared itemTypeProvider
 * counter when the object first initializes.
 */
package com.rendalia.tianmi.main.home.follow

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object FollowsItemType {
    val followHeader = itemTypeProvider++
    val noFollow = itemTypeProvider++
    val noLive = itemTypeProvider++

    val recommendHeader = itemTypeProvider++
    val ROOM_LR = itemTypeProvider++

    val follow = itemTypeProvider++
}
