/*
 * Holds one snapshot of paged member data: the current page, member ids in order, members keyed by
 * id, and load status.
 */
package com.rendalia.tianmi.main.yole.chatroom.search

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.conversation.ChatRoomMemberBean

data class ChatRoomPeopleDataState(
    val page: Int = 1,
    val idList: List<String> = emptyList(),
    val data: Map<String, ChatRoomMemberBean> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE
)
