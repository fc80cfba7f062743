/*
 * Takes the current shared itemTypeProvider value as this row's view type, then increments the
 * counter.
 */
package com.rendalia.tianmi.main.yole.chatroom

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val chatRoomMember = itemTypeProvider++
}
