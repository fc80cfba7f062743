/*
 * Takes the current itemTypeProvider value as the trading-diamond item type, then advances the
 * counter.
 */
package com.rendalia.tianmi.main.money.others

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val tradingDiamond: Int = itemTypeProvider++
}
