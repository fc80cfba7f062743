/*
 * Holds one room's member list at a point in time: the last loaded page, the ordered ids and
 * marker keys, members by id, and the load status.
 */
package com.rendalia.tianmi.main.see.video.rooms.peoplelist

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean

data class LiveMemberListState(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val data: Map<String, RoomMemberViewersBean.ContentBean> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE
) {
    companion object {
        // 在线成员列表，请求分页得到，每页10条。
        const val MEMBER_PAGE_SIZE = 10
    }
}
