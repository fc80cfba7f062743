package com.rendalia.tianmi.bean.studio.treasure

/**
 * boxEndTime is a Long, unlike the Int amounts, leaving room for timestamp-sized values; boxList
 * is read-only.
 */
data class TreasureLuckBoxInfo(
    /**
     * last 	现在钻石数值
     */
    val current: Int,
    /**
     * last 	当前礼包结束时间
     */
    val boxEndTime: Long,
    /**
     * last 	下期礼包的中奖金额
     */
    val nextGiftPool: Int,
    /**
     * last 	盲盒列表
     */
    val boxList: List<LuckBoxRespNewSubDto>
)
