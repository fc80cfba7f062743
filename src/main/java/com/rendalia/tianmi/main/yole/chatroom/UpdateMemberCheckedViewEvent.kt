/*
 * Deprecated data class that wraps a list of chat room members; instances are equal when their
 * lists are equal.
 */
package com.rendalia.tianmi.main.yole.chatroom

import com.rendalia.tianmi.bean.conversation.ChatRoomMemberBean

@Deprecated("")
data class UpdateMemberCheckedViewEvent(
    val chatRoomMemberList: List<ChatRoomMemberBean>
)
