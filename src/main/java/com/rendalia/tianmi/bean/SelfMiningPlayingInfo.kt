package com.rendalia.tianmi.bean

/**
 * 游戏类，自己挖矿信息
 */
data class SelfMiningPlayingInfo(
    val id: Int,
    val betTotalAmount: Int?,
    val betInfos: List<GameMiningItemInfo>?,
    val betStartTime: Long,
    val betEndTime: Long,
    val gameEndTime: Long,
    val resultDto: GameResultInfo?
)
