package com.rendalia.tianmi.bean.conversation

/** The latest system message: title, text, release time and whether it was read (0 = unread). */
data class LastMessageBean(
    val msgTitle: String? = null,
    val msgContent: String? = null,
    val context: String? = null,
    val releaseTime: Long = 0,
    val isRead: Int = 0
)
