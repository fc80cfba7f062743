package com.rendalia.tianmi.bean.studio.info

/**
 * 直播时使用
 */
data class RoomCreateBean(
        /**
         * 主播id
         */
        var roomId: Int =0,
        /**
         * 主播任务信息
         */
        var taskDto: BroadcasterInitTaskInfoBean? = null,
        var fansClubDto: FansClubDto?=null
)
