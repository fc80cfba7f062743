package com.rendalia.tianmi.bean.circle

/**
 * 话题详情信息实体
 */
data class TopicDetailDto(
    var dynamicNum: String? = null,
    var topicId: Long = 0,
    var imgUrl: String? = null,
    var topicName: String? = null
)
