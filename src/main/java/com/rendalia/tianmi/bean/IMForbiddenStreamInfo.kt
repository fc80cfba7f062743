package com.rendalia.tianmi.bean

/**
 * fixme 批量禁言/解禁都用这个 属性
 */
data class IMForbiddenStreamInfo(val memberIds: List<Int>?, val forbiddenTimestamp: Long?)
