package com.rendalia.tianmi.bean.game

/**
 * recordId and titleName may be null, but time, giftCount and prizeStatus are always present.
 */
data class GameHistoryBean(
    val recordId: Int?, // 用户礼物记录ID
    val titleName: String?, // 标题名称
    val time: Long, // 时间
    val giftIcon: String?, // 奖励图片
    val giftCount: Int, // 奖励数量
    val prizeStatus: Int, // 奖励状态 0-待确认 1-已确认
)
