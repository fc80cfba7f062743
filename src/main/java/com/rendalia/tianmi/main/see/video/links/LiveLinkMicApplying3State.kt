package com.rendalia.tianmi.main.see.video.links

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.studio.link.MicWaitingItemBean

// 申请上麦state
data class LiveLinkMicApplying3State(
    // 请求页数
    val page: Int = 1,
    // 申请列表
    val data: Map<String, MicWaitingItemBean> = mapOf(),
    val list: List<String> = listOf(),
    // 加载状态
    val loading: LoadStatus = LoadStatus.IDLE,
)
