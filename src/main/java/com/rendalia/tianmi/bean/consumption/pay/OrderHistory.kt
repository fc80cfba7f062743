/*
 * Holds one mutable order-history entry; costAmount is a nullable BigDecimal, and the strings may
 * be null.
 */
package com.rendalia.tianmi.bean.consumption.pay

import java.math.BigDecimal

data class OrderHistory(
    var payType: Int = 0,
    var payTime: Long = 0L,
    var orderNo: String? = null,
    var diamondAmount: Int = 0,
    var costAmount: BigDecimal? = null,
    var moneyUnit:String? = null
)
