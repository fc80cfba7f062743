package com.rendalia.tianmi.bean

/**
 * @param memberId	Int	用户id
 * @param profilePicture	String	用户头像
 * @param remindShowTime	Long	会话提醒的显示时间戳
 */
data class ChatUpV3CardInfo(
    val memberId: Int,
    val profilePicture: String?,
    val remindShowTime: Long
)
