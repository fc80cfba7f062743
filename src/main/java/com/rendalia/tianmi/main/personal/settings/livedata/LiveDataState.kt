package com.rendalia.tianmi.main.personal.settings.livedata

import com.rendalia.tianmi.bean.studio.info.RoomHistoryBean

/**
 * idList keeps display order (with the placeholder ids); data maps each id to its record.
 */
data class LiveDataState(
    val page: Int = 1,
    val idList: List<String> = emptyList(),
    val data: Map<String, RoomHistoryBean.ContentBean> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE
)
