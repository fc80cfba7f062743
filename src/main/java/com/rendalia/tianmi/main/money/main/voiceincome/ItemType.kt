/*
 * Assigns the voice income list's view-type numbers: each placeholder and the list row takes the
 * next value from the shared itemTypeProvider counter.
 */
package com.rendalia.tianmi.main.money.main.voiceincome

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    const val Unknown = -1
    val EmptyPlaceHolder = itemTypeProvider++
    val ErrorPlaceHolder = itemTypeProvider++
    val LoadingPlaceHolder = itemTypeProvider++
    val RetryPlaceHolder = itemTypeProvider++
    val NoMorePlaceHolder = itemTypeProvider++
    val VoiceIncomeList = itemTypeProvider++
}
