/*
 * One task group; giftFlag defaults to zero, while missionList has no default.
 */
package com.rendalia.tianmi.bean.task

data class TaskBean(
    val giftFlag: Int = 0,
    val missionList: List<TaskDetalisBean>, //任务列表
    val notice: String?,
    val title: String?, //任务标题
)
