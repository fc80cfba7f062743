package com.rendalia.tianmi.bean.studio.info

/**
 * 任务实体
 */
data class TaskDto(
    var doneValue: Int,
    var jumpTo: String,
    var taskDesc: String,
    var taskIcon: String,
    var taskName: String,
    var taskTag: String
)
