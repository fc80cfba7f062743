/*
 * orderHistory takes the shared itemTypeProvider value, then increments it.
 */
package com.rendalia.tianmi.main.money.history.transtorm

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val orderHistory = itemTypeProvider++
}
