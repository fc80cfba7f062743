/*
 * Holds a gift flag, defaulting to 0, and two nullable lists of TaskChildBean, both defaulting to
 * null.
 */
package com.rendalia.tianmi.bean.mission

data class TaskParentBean(
    var giftFlag: Int = 0,
    var missionList: List<TaskChildBean>? = null,
    var newMissionList: List<TaskChildBean>? = null
)
