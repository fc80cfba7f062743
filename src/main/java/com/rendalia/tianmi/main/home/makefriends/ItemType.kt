/*
 * Gives each home make-friends row kind its own view-type number by taking the shared
 * itemTypeProvider value and then incrementing it.
 */
package com.rendalia.tianmi.main.home.makefriends

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {

    val makeFriendsTopBoy = itemTypeProvider++
    val makeFriendsTopGirl = itemTypeProvider++
    val makeFriendsBanner = itemTypeProvider++
    val makeFriendsList = itemTypeProvider++
    val makeFriendsListBoy = itemTypeProvider++
    val makeFriendsListGirl = itemTypeProvider++
}
