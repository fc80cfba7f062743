/*
 * Immutable snapshot of blacklist loading: the current page (starting at 1), a string list,
 * entries keyed by string, and the load status.
 */
package com.rendalia.tianmi.main.see.video.menus.list.mute

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.personal.BlackListBean

data class BlackedListsState(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val data: Map<String, BlackListBean.ContentBean> = emptyMap(),

    val loading: LoadStatus = LoadStatus.IDLE
)
