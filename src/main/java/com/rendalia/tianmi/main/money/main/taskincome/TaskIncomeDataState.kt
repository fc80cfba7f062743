/*
 * Immutable snapshot of the paged list: the current page, the ordered ids, the entries keyed by
 * id, and the load status. It starts at page 1 and idle.
 */
package com.rendalia.tianmi.main.money.main.taskincome

import com.rendalia.tianmi.bean.consumption.wallet.TaskIncomeBean
import com.rendalia.tianmi.main.personal.settings.livedata.LoadStatus

data class TaskIncomeDataState constructor(
    val page: Int = 1,
    val idList: List<String> = emptyList(),
    val data : Map<String, TaskIncomeBean> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE
)
