package com.rendalia.tianmi.bean.circle

/**
 * 话题相关
 */
data class Topic(val topicId: Int = 0, val topicName: String? = null)
