/*
 * Holds paged member list state: an ordered list of string ids with an id-to-member map, plus page
 * number and total count.
 */
package com.rendalia.tianmi.main.see.video.rooms.peoplelist2

import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean

data class LiveMemberList3State(
    val page: Int = 1,
    val list: List<String> = listOf(),
    val data: Map<String, RoomMemberViewersBean.ContentBean> = emptyMap(),
    val totalCount: Int = 0,
) {

    companion object {

        const val ID_JOIN_VIP = "id_join_vip"

    }
}
