/*
 * Pairs the info of two live rooms to make one entry in the PK room list.
 */
package com.rendalia.tianmi.bean.studio.pk

import com.rendalia.tianmi.bean.studio.info.LiveItemBean

// PK房间列表数据
data class PkRoomListBean(
    val leftRoomInfo: LiveItemBean,
    val rightRoomInfo: LiveItemBean
) {
    /**
     * Built on each read, so rooms "12" and "34" give "12_34"; it is not part of equals.
     */
    val id: String
        get() = "${leftRoomInfo.roomNo}_${rightRoomInfo.roomNo}"
}
