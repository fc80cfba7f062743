/*
 * Holds the loaded page number, the ordered row ids including sentinel ids, each id's message
 * item, and the load status.
 */
package com.rendalia.tianmi.main.letter.system

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.conversation.SystemMsgListBean

data class SystemMsgState(
        val page: Int = 1,
        val list: List<String> = emptyList(),
        val data: Map<String, SystemMsgListBean.SystemMsgItem> = emptyMap(),
        val loading: LoadStatus = LoadStatus.IDLE
)
