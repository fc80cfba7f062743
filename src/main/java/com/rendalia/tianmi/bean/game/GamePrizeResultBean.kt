/*
 * Prize result holding a status code, a message, and won prizes; prizeList defaults to an empty
 * list.
 */
package com.rendalia.tianmi.bean.game

/**
 * 游戏中奖结果
 */
data class GamePrizeResultBean(
    val status: Int,//0未中奖 1才中奖
    val prizeContent: String,//0未中奖的时候，就是未中奖说的话；else 中奖说的话；
    val prizeList: List<PrizeBean> = listOf()
) {
    /**
     * Icon and count of one won gift.
     */
    data class PrizeBean(val prizeGiftIcon: String, val prizeGiftCount: Int)
}
