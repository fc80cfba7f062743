/*
 * Immutable paging state: the ordered row ids, including marker ids, the items keyed by id, the
 * page and the load status.
 */
package com.rendalia.tianmi.main.yole.header

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.conversation.SystemMsgListBean

data class SystemMsgState(
    val page: Int = 1,
    val list: List<String> = listOf(),
    val data: Map<String, SystemMsgListBean.SystemMsgItem> = mapOf(),
    val loading: LoadStatus = LoadStatus.IDLE
)
