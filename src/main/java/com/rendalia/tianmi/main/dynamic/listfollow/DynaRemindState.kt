/*
 * An immutable snapshot of the remind list. It holds the last loaded page, the ordered row ids
 * (marker ids included), the DTOs keyed by id, and the load status.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.circle.DynamicMessageDto

data class DynaRemindState(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val data: Map<String, DynamicMessageDto> = emptyMap(),
    val loading : LoadStatus = LoadStatus.IDLE
)
