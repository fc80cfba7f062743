package com.rendalia.tianmi.bean.mission

/**
 * Counts as a child task; clickAction decides whether a next level expands, and giftDetail may be
 * null.
 */
data class TaskChildBean(
    var currentStep: Int = 0,    // 当前的任务步骤	Int
    var jumpOperation: String? = null,
    var missionFlag: Int = 0, //任务是否可按钮
    var missionId: Int = 0, // 任务ID
    var missionIdentify: String = "",
    var missionRecordId: Int = 0,
    var missionSort: Int = 0, //任务排序	Int
    var missionStep: Int = 0,   //任务总的步骤
    var missionTitle: String = "", // 任务标题
    var roomJumpOption: String? = null, //跳转选项	String
    var buttonName: String? = null, //按钮名称	String
    var clickAction: Int = 0, // 是否展开下一级

    var leftBroadcastCount: Int = 0, //至少剩余广播条数
    var giftDetail: List<TaskGiftDetailsBean>? = null, //奖励礼物详情
)
