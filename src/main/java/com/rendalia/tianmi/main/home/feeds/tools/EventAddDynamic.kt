package com.rendalia.tianmi.main.home.feeds.tools

/**
 * 添加动态
 */
@Deprecated("")
data class EventAddDynamic(val flag: Boolean)
