package com.rendalia.tianmi.main.money.withdraw.xinban

import com.rendalia.tianmi.bean.consumption.wallet.cash.CashWithDrawHistoryItemBeen
import com.rendalia.tianmi.main.personal.settings.livedata.LoadStatus

/**
 * 保存数据
 */
data class LiveDataState(
    val page: Int = PAGE_INITIAL,
    val idList: List<String> = emptyList(),
    val data: Map<String, CashWithDrawHistoryItemBeen> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE
)
