/*
 * Snapshot of the comment list: last loaded page, ordered ids including marker ids, comments by
 * id, and load status.
 */
package com.rendalia.tianmi.main.home.feeds.redux.viewmodel

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.circle.DynamicComment

data class DynamicCommentState(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val data: Map<String, DynamicComment> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE)
