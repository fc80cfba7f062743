/*
 * Deprecated data event wrapping a list of chat room members; equality compares the list.
 */
package com.rendalia.tianmi.main.yole.chatroom

import com.rendalia.tianmi.bean.conversation.ChatRoomMemberBean

@Deprecated("")
data class UpdateBagMemberCheckedViewEvent(
    val chatRoomMemberList: List<ChatRoomMemberBean>
)
