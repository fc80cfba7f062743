/*
 * Takes two consecutive view-type ids from the shared itemTypeProvider counter.
 */
package com.rendalia.tianmi.main.see.youxi.diamondzp

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val diamondRecord = itemTypeProvider++
    val recordDetail = itemTypeProvider++
}
