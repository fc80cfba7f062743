package com.rendalia.tianmi.bean.hd.love

/**
 * hisId is an Int here, unlike the String hisId in LoveHistoryBean.
 */
data class LoveHistoryDiaryBean(
    val hisId: Int,// (integer, optional): hisId ,
    val day: String,// (string, optional): 纪念日时间 ,
    val diaryList: MutableList<String> = ArrayList()// (Array[string], optional): 日志列表
)
