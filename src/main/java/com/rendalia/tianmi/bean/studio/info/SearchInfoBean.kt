package com.rendalia.tianmi.bean.studio.info

/**
 * 搜索房间用户信息实体类
 */
data class SearchInfoBean(
    var id: Int = 0,
    var roomNo: Int = 0,
    var nickName: String? = null,
    var isFollowMember: Int = 0,
    var profilePicture: String? = null,
    var liveStatus: Int = 1,
    var headframeUrl: String? = null,
    var vipLevel: Int = 0,
    var roomInfo: LiveItemBean? = null,
    var onlineStatus: Int = 0,
    var onlineTimeAgo: Long = 0L,
    var age: Int = 0,
    var position: String? = null,
    var areaId: Int = 0,
    var job: String? = null
)
