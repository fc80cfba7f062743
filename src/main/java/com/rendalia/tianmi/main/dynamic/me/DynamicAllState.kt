/*
 * Immutable paging state: page 1, dynamic id 0, empty list and map, and IDLE loading by default.
 */
package com.rendalia.tianmi.main.dynamic.me

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.circle.DynamicItemBean

data class DynamicAllState(
    val page: Int = 1,
    val pageDynamicIdUid: Int = 0, //分页时的dynamicId
    val list: List<String> = emptyList(),
    val data: Map<String, DynamicItemBean> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE
)
