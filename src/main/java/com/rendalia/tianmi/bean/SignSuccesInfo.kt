package com.rendalia.tianmi.bean

/**
 * All five fields are non-null with no default, so each must be supplied.
 */
data class SignSuccesInfo(
    val giftImg:String,//图片链接
    val continuationSignDays:Int,//int 连续签到天数
    val giftName:String,//礼物名称
    val giftValue:Int,//礼物价值 T钻
    val giftCount:Int,//礼物数量
)
