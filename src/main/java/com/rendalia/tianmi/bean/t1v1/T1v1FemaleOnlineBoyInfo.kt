package com.rendalia.tianmi.bean.t1v1

/**
 * 多对直播间获取在线男神信息接口
 */
data class T1v1FemaleOnlineBoyInfo(
    /**
     * 头像
     */
    val profilePicture: String
)
