/*
 * Holds one user entry of a search result, the element type of SearchRespInfo's content list.
 */
package com.rendalia.tianmi.bean

/**
 * Every property except vipFlag has a default, so callers must always pass vipFlag.
 */
data class SearchInfo(
    var id: Int = 0,
    var roomNo: Int = 0,
    var nickName: String? = null,
    var isFollowMember: Int = 0,
    var profilePicture: String? = null,
    var liveStatus: Int = 1,
    var headframeUrl: String? = null,
    var vipLevel: Int = 0,
    var gender: Int? = null,
    var onlineStatus: Int = 0,
    var onlineTimeAgo: Long = 0,
    var age: Int =0,
    var position: String? = null,
    var job: String? = null,
    val vipFlag: Int
)
