/*
 * Holds the state of a member search: page number, an id list, member beans keyed by id string,
 * and the load status.
 */
package com.rendalia.tianmi.main.yole.chatroom.send

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.conversation.ChatRoomMemberBean

data class ChatRoomGiftSearchDataState(
    val page: Int = 1,
    val idList: List<String> = emptyList(),
    val data: Map<String, ChatRoomMemberBean> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE,
) {
}
