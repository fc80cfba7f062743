/*
 * One-key chat-up summary; every field, including the member list, may be null.
 */
package com.rendalia.tianmi.bean.chatup

data class ChatupOneKeyInfo(
    val anchorNumber: Int?,
    val freeChatUpAmount: Int?,
    val memberList: List<ChatupOneKeyUserInfo>?
)
