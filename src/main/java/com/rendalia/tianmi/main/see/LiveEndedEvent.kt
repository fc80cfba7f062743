package com.rendalia.tianmi.main.see

/**
 * 直播结束（结束页已显示）
 */
data class LiveEndedEvent(val roomNo: Int)
