/*
 * dailyIncome takes the shared itemTypeProvider value, then increments it.
 */
package com.rendalia.tianmi.main.money.history.dailyincome

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val dailyIncome = itemTypeProvider++
}
