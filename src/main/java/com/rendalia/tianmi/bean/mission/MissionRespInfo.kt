/*
 * Holds mission progress and gift flag integers, both defaulting to zero.
 */
package com.rendalia.tianmi.bean.mission

data class MissionRespInfo(
    val missionProcess: Int = 0,
    val missionGiftFlag: Int = 0,
)
