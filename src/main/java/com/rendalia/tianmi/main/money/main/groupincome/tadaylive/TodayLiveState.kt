/*
 * Immutable paging snapshot: a page starting at 1, ordered ids, items keyed by id, and a load
 * status defaulting to IDLE.
 */
package com.rendalia.tianmi.main.money.main.groupincome.tadaylive

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.consumption.wallet.family.FamilyIncomeItemBeen

data class TodayLiveState(
    val page: Int = 1,
    val idList: List<String> = listOf(),
    val data: Map<String, FamilyIncomeItemBeen> = mapOf(),
    val loading: LoadStatus = LoadStatus.IDLE
)
