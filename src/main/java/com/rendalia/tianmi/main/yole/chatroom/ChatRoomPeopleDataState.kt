/*
 * Immutable snapshot of paged results: ordered ids, including marker ids, beans keyed by id, the
 * last page fetched and the load status.
 */
package com.rendalia.tianmi.main.yole.chatroom

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.conversation.ChatRoomMemberBean

data class ChatRoomPeopleDataState(
    //拿到的页数
    val page: Int = 1,
    //id列表
    val idList: List<String> = listOf(),
    //真实数据表
    val data: Map<String, ChatRoomMemberBean> = mapOf(),
    val loading: LoadStatus = LoadStatus.IDLE
)
