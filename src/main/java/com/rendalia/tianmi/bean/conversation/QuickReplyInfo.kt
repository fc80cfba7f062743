package com.rendalia.tianmi.bean.conversation

/**
 * 快捷回复列表
 */
data class QuickReplyInfo(
    val id: Int?,// 快捷回复ID
    val content: String?// 快捷回复内容
)
