/*
 * An immutable snapshot of the order history: the last page loaded, the row ids in display order,
 * the orders keyed by order number, and the load status.
 */
package com.rendalia.tianmi.main.money.history.buy

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.consumption.pay.OrderHistory

data class OrderHistoryDataState(
    val page: Int = 1,
    val idList: List<String> = emptyList(),
    val data: Map<String, OrderHistory> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE
)
