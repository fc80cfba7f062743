/*
 * Reserves five item type numbers by post-incrementing Paging2's shared counter once each, in
 * declaration order, when this object is first used.
 */
package com.rendalia.tianmi.main.hd

import com.rendalia.tianmi.basic.adapters.paging2.Paging2

object ItemType {
    val loveHistoryItem = Paging2.itemTypeProvider++
    val profitDetailsItem = Paging2.itemTypeProvider++
    val invitationDetailsItem = Paging2.itemTypeProvider++
    val zqCpItem = Paging2.itemTypeProvider++
    val nationalDayHomeItem = Paging2.itemTypeProvider++
}
