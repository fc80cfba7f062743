/*
 * Describes one member's profile and call-related values, such as prices, status and levels, as a
 * read-only data class.
 */
package com.rendalia.tianmi.bean.peer1v1

/**
 * Only the seven nullable fields from gender to countryName default to null; age and every field
 * from answerTollFlag on, including the deprecated chatStatus, must be passed when constructing.
 */
data class MemberCallBean(
    // 年龄
    val age: Int,
    // 性别 0女，1男
    val gender: Int? = null,
    // MemberId
    val memberId: Int? = null,
    // coverImgUrl
    val coverImgUrl: String? = null,
    // 头像框地址
    val headframeUrl: String? = null,
    // 昵称
    val nickName: String? = null,
    // 国籍icon
    val countryImg: String? = null,
    // 国籍名字
    val countryName: String? = null,
    // 主播是否接受收费聊天，0不接受免费聊天；1，收费聊天
    val answerTollFlag: Int,
    // 魅力值
    val charmValue: Int,
    val videoPrice:Int,
    val voicePrice:Int,
    val callStatus:Int,
    val memberLevel:Int,
    val financeLevel:Int,
    val realNameStatus:Int,
    val memberDescribe: String,
    val distance: Int,
    @Deprecated("搭讪逻辑没了")
    val chatStatus: Int,

)
