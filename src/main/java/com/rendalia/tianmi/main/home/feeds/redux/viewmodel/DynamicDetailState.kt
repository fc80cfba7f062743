/*
 * Same paging fields as the comment state plus an optional DynamicDetail, defaulting to page 1,
 * empty collections, no detail and IDLE status.
 */
package com.rendalia.tianmi.main.home.feeds.redux.viewmodel

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicDetail

data class DynamicDetailState(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val detail: DynamicDetail? = null,
    val data: Map<String, DynamicComment> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE)
