/*
 * Immutable snapshot of a paged listing: current page, an ordered list of keys, beans by key, and
 * load status.
 */
package com.rendalia.tianmi.main.see.video.menus.list.kickout

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.personal.BlackListBean

data class BlackedListsState(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val data: Map<String, BlackListBean.ContentBean> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE
)
