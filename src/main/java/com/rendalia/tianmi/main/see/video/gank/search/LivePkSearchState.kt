/*
 * Immutable snapshot of the PK search screen: ordered row ids, search results keyed by id, and
 * load status.
 */
package com.rendalia.tianmi.main.see.video.gank.search

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.studio.info.SearchInfoBean

data class LivePkSearchState(
    val list: List<String> = listOf(),
    val data: Map<String, SearchInfoBean> = mapOf(),
    val loading: LoadStatus = LoadStatus.IDLE
)
