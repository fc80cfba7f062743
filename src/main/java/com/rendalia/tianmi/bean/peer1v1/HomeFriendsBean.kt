/*
 * Member entry with mutable fields, all defaulted except chatUpStatus, which every constructor
 * call must supply.
 */
package com.rendalia.tianmi.bean.peer1v1

/**
 * As a data class, equals and hashCode compare all thirteen properties, not just memberId.
 */
data class HomeFriendsBean(
    var memberId: Int = 0,

    var profilePicture: String? = null,

    var nickName: String? = null,

    var gender: Int = 0,

    var age: Int = 0,

    var position: String? = null,

    var areaId: Int = 0,

    var job: String? = null,

    var onlineStatus: Int = 0,

    var onlineTimeAgo: Long = 0,

    var videoPrice: Int = 0,

    var memberDescribe: String? = null,

    var chatUpStatus: Int
)
