package com.rendalia.tianmi.bean.studio.info

/**
 * All fields are mutable vars. Only fbName may be null; the uuids and the tasks list must always
 * be supplied.
 */
data class FansBrandDetailDto(
    //粉丝等级
    var fbLevel: Int,
    //当前等级亲密度
    var fbLevelValue: Int,
    //粉丝牌名称
    var fbName: String?,
    //粉丝牌状态
    var fbStatus: Int,
    //粉丝牌唯一标识
    var fbUuid: String,
    //粉丝唯一标识
    var fcUuid: String,
    //亲密度
    var intimacy: Int,
    //上一等级
    var lastLevel: Int,
    //上一等级的亲密度
    var lastLevelValue: Int,
    //直播间号
    var roomNo: Int,
    //今日亲密度
    var todayIntimacy: Int,
    //单日亲密度上限
    var todayMax: Int,
    //任务列表
    var tasks: List<TaskDto>
)
