package com.rendalia.tianmi.main.letter.widgets.topnew

/**
 * A private letter waiting to be shown in the top banner: its message, the sender (id is the
 * conversation's target id) and the text of its content.
 */
data class TopNewMessage(
    val messageId: Int,
    val id: String,
    val avatar: String?,
    val nickname: String?,
    val content: String
)
