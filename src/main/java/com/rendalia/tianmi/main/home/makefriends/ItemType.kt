package com.rendalia.tianmi.main.home.makefriends

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {

    /**
     * Each id takes the next value of the shared itemTypeProvider counter, so ids stay distinct
     * from other types drawn from it.
     */
    val MakeFriendsTopBoy = itemTypeProvider++
    val MakeFriendsTopGirl = itemTypeProvider++
    val MakeFriendsBanner = itemTypeProvider++
    val MakeFriendsList = itemTypeProvider++
    val MakeFriendsListBoy = itemTypeProvider++
    val MakeFriendsListGirl = itemTypeProvider++
}
