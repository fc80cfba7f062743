/*
 * Immutable heart-level record whose fields are all nullable, mixing counters, text, task lists
 * and image descriptors.
 */
package com.rendalia.tianmi.bean

data class HeartLevelInfo(
    val levelIcon: String?,
    val levelUpRemark: String?,
    val todayExp: Int?,
    val expLimit: Int?,
    val useChatUp: Int?,
    val chatUpLimit: Int?,
    val holdLevelIcon: String?,
    val holdLevel: String?,
    val holdLevelRemark: String?,
    val lastSevenDayAvgHeartIncome: String?,
    val taskList: List<HeartLevelTaskInfo>?,//升级任务
    val addChatUpTaskList: List<HeartLevelTaskInfo>?,
    val privilegeImage: ImageInfoV2?,
    val freeAnchorRemarkImage: ImageInfoV2?,
    val levelRemark: String?
)
