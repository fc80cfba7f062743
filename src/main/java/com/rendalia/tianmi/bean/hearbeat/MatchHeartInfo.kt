package com.rendalia.tianmi.bean.hearbeat

/**
 * @param matchStatus 1V1匹配状态
 */
data class MatchHeartInfo(
    val matchStatus: Int?
)
