/*
 * Holds one task's details for display and action: its ids, step progress, title, content, icon,
 * jump targets and gift details, with several Int and Long fields defaulting to zero.
 */
package com.rendalia.tianmi.bean.task

import java.util.ArrayList

/**
 * missionFlag is the only var, so it is the one property that can change after construction.
 */
data class TaskDetalisBean(
        val buttonName: String,
        val clickAction: Int = 0,
        val currentStep: Int = 0, // 当前任务步骤
        val giftDetail: ArrayList<GiftDetail>?, // 领取的礼物详情
        val jumpOperation: String?, // 跳转
        val leftBroadcastCount: Int = 0,
        var missionFlag: Int = 0,
        val missionId: Int = 0, // 任务id
        val missionIdentify: String?, // 任务标识
        val missionRecordId: Long = 0, // 任务记录id
        val missionSort: Int?, // 任务顺序
        val missionStep: Int?, // 任务步骤
        val missionTitle: String?, // 任务标题
        val roomJumpOption: String?, // 房间跳转
        val iconUrl: String?, // icon的图片的url
        val giftDetailStr: String?,
        val missionContent: String?
)
