package com.rendalia.tianmi.bean.circle

/**
 * 用户动态结果封装
 */
data class UserDynamicDto(
    var content: List<UserDynamicItem>? = null,
    var number: Int? = 0,
    var size: Int? = 0,
    var totalElements: Int = 0
)
