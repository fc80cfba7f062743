/*
 * Holds view-type ids for list rows. Unknown is fixed at -1, and every other id takes the next
 * value of the shared itemTypeProvider counter, in declaration order.
 */
package com.rendalia.tianmi.main.money.withdraw.xinban

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    const val Unknown = -1

    val EmptyPlaceHolder = itemTypeProvider++
    val ErrorPlaceHolder = itemTypeProvider++
    val LoadingPlaceHolder = itemTypeProvider++
    val RetryPlaceHolder = itemTypeProvider++
    val NoMorePlaceHolder = itemTypeProvider++

    val withDrawRecord = itemTypeProvider++
}
