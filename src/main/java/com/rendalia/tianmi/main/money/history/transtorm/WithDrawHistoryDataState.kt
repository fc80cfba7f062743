/*
 * Immutable snapshot of the history list: the last page loaded, ids shown in order with marker
 * ids, beans by id, and load status.
 */
package com.rendalia.tianmi.main.money.history.transtorm

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.consumption.wallet.WithdrawHistoryContentBean

data class WithDrawHistoryDataState(
        val page: Int = 1,
        val idList: List<String> = emptyList(),
        val data: Map<String, WithdrawHistoryContentBean> = emptyMap(),
        val loading: LoadStatus = LoadStatus.IDLE
)
