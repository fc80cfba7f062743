/*
 * Each type takes itemTypeProvider's current value and increments it, numbering in declaration
 * order.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val REMIND_NORMAL = itemTypeProvider++
    val REMIND_GIFT = itemTypeProvider++
    val Unknown = itemTypeProvider++
}
