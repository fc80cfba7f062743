/*
 * Holds the results of a withdrawal check; every field has a default, so missing values become
 * null, zero or false.
 */
package com.rendalia.tianmi.bean.consumption.pay

data class GoldWithdrawCheckBean(
    val phone:String? = null,
    val lockFlag:Int = 0,
    val areaCode:String? = null,
    val bankInfo:String? = null,
    val thisWeekFlag:Int = 0,
    val lockLeftHour:Int = 0,
    val lockLeftMinute:Int = 0,
    val payPassword:Boolean = false,
    val latestWithdrawTime:Long = 0
)
