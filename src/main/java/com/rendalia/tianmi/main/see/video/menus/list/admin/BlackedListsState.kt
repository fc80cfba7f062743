/*
 * Immutable paging state for blacklist entries; defaults mean page 1, empty collections, IDLE
 * loading and zero total, so updates go through copy.
 */
package com.rendalia.tianmi.main.see.video.menus.list.admin

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.personal.BlackListBean

data class BlackedListsState(
        val page: Int = 1,
        val list: List<String> = listOf(),
        val data: Map<String, BlackListBean.ContentBean> = mapOf(),
        val loading: LoadStatus = LoadStatus.IDLE,
        val totalCount: Int = 0
)
