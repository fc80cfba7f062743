package com.rendalia.tianmi.bean.studio.info

/**
 * Numeric fields default to 0 and strings to null, so absent values never throw on read.
 */
data class MountsDtoBean(
    var mountsId: Int = 0,//坐骑id
    var backgroundUrl: String? = null,//坐骑资源
    var memberId: Int = 0,//用户ID
    var vipLevel: Int = 0,//VIP等级
    var nickName: String? = null,//用户昵称
    var headImg: String? = null,//用户头像
    var headframeUrl: String? = null,//头像框地址
    var showStyle: Int = 0//展示样式
)
