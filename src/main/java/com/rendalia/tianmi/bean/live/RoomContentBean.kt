/*
 * Holds a list of room online users with a total count carried as a String.
 */
package com.rendalia.tianmi.bean.live

/**
 *直播间列表信息
 */
data class RoomContentBean(
        val content: List<RoomOnlineUserBean>,
        val totalElements: String
) {
    /**
     * Only headframeUrl may be null among these user fields.
     */
    data class RoomOnlineUserBean(
            val memberId: Int,
            val nickName: String,
            val profilePicture: String,
            val gender: Int,
            val memberLevel: Int,
            val vipFlag: Int,
            val age: Int,
            val financeLevel: Int,
            val isManager: Int,
            val headframeUrl: String?
    )
}
