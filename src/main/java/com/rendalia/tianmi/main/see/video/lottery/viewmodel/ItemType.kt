/*
 * Gives each list row kind its own view-type number by reading and then incrementing the shared
 * itemTypeProvider counter, in declaration order, while Unknown stays fixed at -1.
 */
package com.rendalia.tianmi.main.see.video.lottery.viewmodel

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val emptyPlaceHolder = itemTypeProvider++
    val errorPlaceHolder = itemTypeProvider++
    val loadingPlaceHolder = itemTypeProvider++
    val retryPlaceHolder = itemTypeProvider++
    val noMorePlaceHolder = itemTypeProvider++
    val lotteryRecord = itemTypeProvider++ // 抽奖记录
    const val Unknown = -1
}
