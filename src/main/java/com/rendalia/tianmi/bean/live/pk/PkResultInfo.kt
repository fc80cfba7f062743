package com.rendalia.tianmi.bean.live.pk

import com.rendalia.tianmi.bean.live.LiveRoomUserInfo
import com.rendalia.tianmi.bean.personal.UserInfo

/**
 * @desc   :  PK结束在平台上弹出的 PK结果实体
 */
data class PkResultInfo(
    // 本场PK结束后的MVP用户
    val mvpUserInfo: UserInfo? = null,
    // PK对方的用户信息
    val pkUserInfo: LiveRoomUserInfo? = null,
    // 本场PK的信息
    val pkInfo: PKInfo? = null,
)
