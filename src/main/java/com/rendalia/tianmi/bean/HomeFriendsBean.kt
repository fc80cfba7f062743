/*
 * Holds one member's profile, status and relationship figures as a data class, so equals and copy
 * cover every constructor field; most fields are mutable.
 */
package com.rendalia.tianmi.bean

/**
 * Only chatUpStatus and vipFlag lack defaults, so each construction must pass them; nobleLevel and
 * picCount default to 0 yet still accept null.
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
    val height: Int? = null,
    val moodState: String? = null,
    var onlineStatus: Int = 0,
    var onlineTimeAgo: Long = 0L,
    var videoPrice: Int = 0,
    var memberDescribe: String? = null,
    var chatUpStatus: Int,
    var constellation: String? = null,
    var financeLevel: Int = 0,
    var memberLevel: Int = 0,
    val intimacyScore: Float? = null, //亲密度
    val realPersonStatus: Int = 0, //是否真人
    val isNewMember: Int = 0,
    val vipFlag: Int, //是否是vip
    val nobleLevel: Int? = 0,  //贵族等级
    val distance: Double? = null,
    val todayAddIntimacy: Int = 0, //今日亲密度加成
    val picCount :Int? = 0//剩余点赞数

)
