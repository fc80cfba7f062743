/*
 * Immutable state for a paged list of call records, starting at page 1 with empty collections and
 * IDLE loading; updates go through copy.
 */
package com.rendalia.tianmi.main.yole.vvcall

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.peer1v1.MemberCallBean

data class VvCallState(
        val page: Int = 1,
        val list: List<String> = listOf(),
        val data: Map<String, MemberCallBean> = mapOf(),
        val loading: LoadStatus = LoadStatus.IDLE,
)
