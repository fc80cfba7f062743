/*
 * Holds one task group: a title, a notice, a gift flag and its missions.
 */
package com.rendalia.tianmi.main.task

data class TaskBean(

    val giftFlag: Int = 0,
    val missionList: List<TaskDetalisBean>,
    val notice: String,
    val title: String

)
