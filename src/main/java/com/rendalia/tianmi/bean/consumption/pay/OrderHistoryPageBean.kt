/*
 * Holds one page of OrderHistory entries with counts; content may be null.
 */
package com.rendalia.tianmi.bean.consumption.pay

data class OrderHistoryPageBean(
    var size: Int = 0,
    var number: Int = 0,
    var totalElements: Int = 0,
    var content: List<OrderHistory>? = null
)
