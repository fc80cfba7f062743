/*
 * Immutable reward counters and a receive flag, each defaulting to zero when not supplied.
 */
package com.rendalia.tianmi.bean.consumption.vip

data class VipRewardBean(val todayBonus: Int = 0,
                         val receiveCount: Int = 0,
                         val leftCount: Int = 0,
                         val leftBonus: Int = 0,
                         val receiveFlag: Int = 0)
