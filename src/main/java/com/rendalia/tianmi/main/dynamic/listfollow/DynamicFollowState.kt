/*
 * Immutable follow-feed state: list holds ordered ids, dataSquare maps ids to items, and
 * ID_MESSAGE is a list entry rendered as the new-message cell.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.circle.DynamicItemBean

data class DynamicFollowState(
    val page: Int = 1,
    val pageDynamicIdUid: Int = 0,
    val newMessageCount: Int = 0,
    val list: List<String> = emptyList(),
    val dataSquare: Map<String, DynamicItemBean> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE
) {
    companion object {
        const val ID_MESSAGE = "ID_MESSAGE"
    }
}
