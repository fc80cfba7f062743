/*
 * Immutable snapshot of the feed: list orders the visible row ids, marker ids included, and data
 * holds the beans keyed by dynamic id. The view model replaces the whole object through copy on
 * each change.
 */
package com.rendalia.tianmi.main.dynamic.listall

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.circle.DynamicItemBean

data class DynamicAllState(
    val page: Int = 1,
    val newMessageCount: Int = 0,
    val pageDynamicIdUid: Int = 0,
    val list: List<String> = emptyList(),
    val data: Map<String, DynamicItemBean> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE
) {
    companion object {
        const val ID_MESSAGE_ALL = "ID_MESSAGE_ALL"
    }
}
