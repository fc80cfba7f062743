/*
 * Deprecated event holding a list of chat room members, compared by value as a data class.
 */
package com.rendalia.tianmi.main.yole.chatroom

import com.rendalia.tianmi.bean.conversation.ChatRoomMemberBean

@Deprecated("")
data class UpdateGiftMemberCheckedViewEvent(
    val chatRoomMemberList: List<ChatRoomMemberBean>
)
