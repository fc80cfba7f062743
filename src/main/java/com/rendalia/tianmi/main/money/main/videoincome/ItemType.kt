/*
 * Assigns view-type ids for placeholder rows and the income row. Each id is taken from a shared
 * counter.
 */
package com.rendalia.tianmi.main.money.main.videoincome

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    const val Unknown = -1

    /**
     * Each ++ returns the counter's current value and then advances it, so these ids follow
     * declaration order.
     */
    val EmptyPlaceHolder = itemTypeProvider++
    val ErrorPlaceHolder = itemTypeProvider++
    val LoadingPlaceHolder = itemTypeProvider++
    val RetryPlaceHolder = itemTypeProvider++
    val NoMorePlaceHolder = itemTypeProvider++

    val VideoIncomeList = itemTypeProvider++
}
