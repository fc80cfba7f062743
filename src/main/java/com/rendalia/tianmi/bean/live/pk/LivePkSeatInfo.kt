/*
 * Splits PK seat data by owner. It looks up the seat lists of the room's anchor and of the PK
 * opponent using LiveController's current room info, and recomputes them on every access.
 */
package com.rendalia.tianmi.bean.live.pk

import com.rendalia.tianmi.main.live.LiveController

class LivePkSeatInfo(
    val data: List<PkSeatInfo>?
) {

    // 主播的的座位列表
    val anchorSeatList: List<PkSeatUserInfo>
        get() = findSeatList(LiveController.roomInfo.value?.anchorInfo?.id)

    // pk主播的的座位列表
    val pkUserSeatList: List<PkSeatUserInfo>
        get() = findSeatList(LiveController.roomInfo.value?.pkUserInfo?.id)

    val listSize: Int
        get() = anchorSeatList.size + pkUserSeatList.size

    private fun findSeatList(userId: Int?): List<PkSeatUserInfo> {
        return (data?.find { it.memberId == userId }?.seatList ?: emptyList())
    }
}
