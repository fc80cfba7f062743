/*
 * Online count and both prices are non-null Ints; only the ticket amount may be null.
 */
package com.rendalia.tianmi.bean.t1v1

data class T1v1MalePriceInfo(
    /**
     * 在线人数
     */
    val onlineNumber: Int,
    /**
     * 视频价格
     */
    val videoPrice: Int,
    /**
     * 语音价格
     */
    val voicePrice: Int,
    /**
     * 视频券数量
     */
    val videoTicketAmount: Int?
)
