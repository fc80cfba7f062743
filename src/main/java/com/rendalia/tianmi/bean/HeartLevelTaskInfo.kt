/*
 * Immutable record of one heart-level task; every field may be null.
 */
package com.rendalia.tianmi.bean

data class HeartLevelTaskInfo(
    val taskTitle: String?,
    val taskAward: String?,
    val taskProgress: String?,//任务进度
    val jump: String?,
    val isOver: Int?//是否完成
)
