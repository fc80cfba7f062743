/*
 * Mutable mission income record; income has no default, so callers must pass it.
 */
package com.rendalia.tianmi.bean.consumption.wallet

import java.math.BigDecimal

data class TaskIncomeBean(
    var id: Int = 0,
    var incomeTime: Long = 0,
    var missionTitle: String? = null,
    var income: BigDecimal?
)
