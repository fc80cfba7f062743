/*
 * Immutable paging state for a blacklist screen: the current page, a list of strings, entries
 * keyed by string, and the load status.
 */
package com.rendalia.tianmi.main.see.video.menus.list.black

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.personal.BlackListBean

data class BlackedListsState(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val data: Map<String, BlackListBean.ContentBean> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE,
)
