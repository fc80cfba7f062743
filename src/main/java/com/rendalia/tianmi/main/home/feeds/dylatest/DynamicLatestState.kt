/*
 * Immutable feed snapshot: list holds ids in display order, data maps each id to its bean, and
 * page starts at 1.
 */
package com.rendalia.tianmi.main.home.feeds.dylatest

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.circle.DynamicItemBean

data class DynamicLatestState(
    val page: Int = 1,
    val pageDynamicIdUid: Int = 0,
    val list: List<String> = emptyList(),
    val data: Map<String, DynamicItemBean> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE
)
