/*
 * Immutable snapshot of a paged list: the current page number, the ordered row ids, the bean for
 * each id, and the load status.
 */
package com.rendalia.tianmi.main.money.main.videoincome

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.consumption.wallet.IncomeVoiceAndVideoBean

data class VideoIncomeListState(
        val page: Int = PAGE_INITIAL,
        val idList: List<String> = listOf(),
        val data: Map<String, IncomeVoiceAndVideoBean> = mapOf(),
        val loading: LoadStatus = LoadStatus.IDLE
)
