/*
 * Carries private-message price and free-chat quota counters for a conversation.
 */
package com.rendalia.tianmi.bean.conversation

/**
 * Every field defaults to zero, so an instance can be built with no arguments.
 */
data class AvailabePrivateMsgBean(
    var price: Int = 0,
    var today: Int = 0,
    var leftCount: Int = 0,// (剩余已邀请次数 )
    var totalFreeCount: Int = 0,// (总共可以免费邀请次数)
    var freeChatNumber: Int = 0,// (今日邀请次数)
    var validTimeMillis: Long = 0,// 剩余时间，毫秒数
    var freeChatFlag: Int = 0,// 是否免费
)
