package com.rendalia.tianmi.bean.conversation

/**
 * Both flags default to 0, so a freshly built instance means not blacklisted and not followed.
 */
data class ConversationStatusBean(
    // 拉入黑名单标志位 1 是 0否
    var blackFlag: Int = 0,
    // 是否关注对方 1是 0否
    var followFlag: Int = 0
)
