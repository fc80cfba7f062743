package com.rendalia.tianmi.main.home.feeds.tools

/**
 * 发布动态
 */
@Deprecated("")
data class EventPublishDynamic(
    val code:Int,
    val errorMessage: String = ""
)
