/*
 * Immutable snapshot of remind loading, with the page starting at 1, an ordered key list,
 * key-to-message data and load status.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.circle.DynamicMessageDto

data class DynaRemindState(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val data: Map<String, DynamicMessageDto> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE
)
