/*
 * Describes anniversary days with a Long next-day time, a description URL and a list of Day
 * entries.
 */
package com.rendalia.tianmi.bean.hd.love.anniversaryday

data class AnniversaryDayInfoBean(
    val nextDayTime: Long,
    val dayDescUrl: String,
    val dayList: List<Day> = ArrayList())  {

    data class Day(val anniversaryName: String, //参与m有爱活动时光
                   val anniversaryDay: String, //14天
                   val anniversaryIcon: String, //图标
                   val anniversaryComplete: Int)
}
