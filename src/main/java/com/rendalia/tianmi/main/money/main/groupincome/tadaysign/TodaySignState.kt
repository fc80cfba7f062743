/*
 * Immutable list snapshot: last loaded page, ordered row ids including marker ids, items keyed by
 * room number, and load status.
 */
package com.rendalia.tianmi.main.money.main.groupincome.tadaysign

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.consumption.wallet.family.FamilyIncomeItemBeen

data class TodaySignState(
    val page: Int = 1,
    val idList: List<String> = emptyList(),
    val data: Map<String, FamilyIncomeItemBeen> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE
)
