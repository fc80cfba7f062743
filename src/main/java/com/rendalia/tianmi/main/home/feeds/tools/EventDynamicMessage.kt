package com.rendalia.tianmi.main.home.feeds.tools

/**
 * 刷新动态数量
 */
@Deprecated("")
data class EventDynamicMessage(val messageCount: Int)
