package com.rendalia.tianmi.main.see

/**
 * h5 链接跳转直播间
 */
data class LiveH5ToAppEvent(
        val liveId: Int,
        val roomNo: Int,
        val userId: Int,
        val type: Int
)
