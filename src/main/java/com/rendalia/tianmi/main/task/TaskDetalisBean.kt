/*
 * Describes one mission row: its title, icon, progress as currentStep out of missionStep, rewards
 * as a gift list or ready-made text, and a mutable missionFlag status.
 */
package com.rendalia.tianmi.main.task

data class TaskDetalisBean(
    val buttonName: String,
    val clickAction: Int = 0,
    val currentStep: Int = 0,
    val giftDetail: ArrayList<GiftDetail>?,
    val jumpOperation: String,
    val leftBroadcastCount: Int = 0,
    var missionFlag: Int = 0,
    val missionId: Int = 0,
    val missionIdentify: String?,
    val missionRecordId: Long = 0,
    val missionSort: Int,
    val missionStep: Int,
    val missionTitle: String,
    val roomJumpOption: String,

    val iconUrl: String,
    val giftDetailStr: String

)
