/*
 * Groups common and new task sets, both null by default, with chat counts.
 */
package com.rendalia.tianmi.bean.task

data class FristTaskBean(
    val commMission : TaskBean? = null,
    val newMission : TaskBean? = null,
    val totalChatNum: Int?,
    val todayChatNum: Int?
)
