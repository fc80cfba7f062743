package com.rendalia.tianmi.bean.hd.love

/**
 * hisTime is a Long, so large timestamp values fit without overflow.
 */
data class LoveHistoryBean(
    val hisId: String,//(string, optional): id ,
    val hisContent: String,//(string, optional): 公告内容 ,
    val hisTime: Long//(integer, optional): 公告时间
)
