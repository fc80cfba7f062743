package com.rendalia.tianmi.bean.hd

/**
 * 励志之夏斗币任务
 */
data class ZqTaskInfo(
    val missionType: Int,   // 1 签到   2 首次充值   3 分享  4  新用户首次进入房间   5 进入房间
    val missionIcon: String?,
    val missionDesc: String?,
    val missionStatus: Int?, // 0 未完成  1 完成
    val buttonText: String?
)
