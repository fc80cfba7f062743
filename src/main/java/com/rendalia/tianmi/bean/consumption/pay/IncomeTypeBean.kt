/*
 * Holds an income type with its withdrawable and total gold amounts.
 */
package com.rendalia.tianmi.bean.consumption.pay

data class IncomeTypeBean(
    var goldType:Int =0,
    var withdrawMoney :Float? = 0F,//可提取
    var totalGold :Float? = 0F//总计
)
