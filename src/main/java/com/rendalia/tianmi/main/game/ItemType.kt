/*
 * Takes three different view-type ids in a row from the shared Paging2 counter, in declaration
 * order, when ItemType is first used.
 */
package com.rendalia.tianmi.main.game

import com.rendalia.tianmi.basic.adapters.paging2.Paging2

object ItemType {

    val gameItemLootType = Paging2.itemTypeProvider++
    val gameItemLuckyType = Paging2.itemTypeProvider++
    val gameItemEggHistType = Paging2.itemTypeProvider++
}
