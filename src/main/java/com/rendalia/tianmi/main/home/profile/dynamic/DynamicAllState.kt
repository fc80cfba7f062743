/*
 * Immutable list state for the posts screen: the page number, an int marker, a string list, beans
 * keyed by string, and the load status.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.circle.DynamicItemBean

data class DynamicAllState(
    val page: Int = 1,
    val pageDynamicIdUid: Int = 0,
    val list: List<String> = emptyList(),
    val data: Map<String, DynamicItemBean> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE,
)
