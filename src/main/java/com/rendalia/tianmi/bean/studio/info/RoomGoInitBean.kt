package com.rendalia.tianmi.bean.studio.info

import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo

/**
 * 初始化次beai 用于直播时 添加初始化数据
 */
data class RoomGoInitBean(
        var identity: Int =0,
        /**
         * 坐骑信息
         */
        var mountsDto :MountsDtoBean?=null,
        /**
         * 主播任务信息
         */
        var taskDto : BroadcasterInitTaskInfoBean? = null,
        val msgInfo :List<EncryptedInfo>?=null,
        val guideVipFlag: Int =0
)
