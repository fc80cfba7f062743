/*
 * Immutable snapshot of the member list: the last page loaded, ordered ids with marker ids mixed
 * in, beans keyed by id, and the load status.
 */
package com.rendalia.tianmi.main.yole.chatroom.send

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.conversation.ChatRoomMemberBean

data class ChatRoomPeopleDataState(val page: Int = 1,
                                   val idList: List<String> = listOf(),
                                   val data: Map<String, ChatRoomMemberBean> = mapOf(),
                                   val loading: LoadStatus = LoadStatus.IDLE)
