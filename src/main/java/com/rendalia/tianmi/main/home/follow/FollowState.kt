/*
 * Holds one snapshot of the follow screen as a data class, so updates produce copies: a page
 * number, lists of string keys, a map from string keys to LiveItemBean entries and a load status
 * starting at IDLE.
 */
package com.rendalia.tianmi.main.home.follow

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.studio.info.LiveItemBean

data class FollowState(
    val page: Int = 1,
    val list: List<String> = listOf(),
    val liveList: List<String> = listOf(),
    var noFollowFlag: Boolean = false,
    val recommendList: List<String> = listOf(),
    val dataRoom: Map<String, LiveItemBean> = mapOf(),
    val loading: LoadStatus = LoadStatus.IDLE,
) {
    companion object {
        const val ID_FOLLOW_LIVE = "ID_FOLLOW_LIVE"
        const val ID_FOLLOW_HEADER = "ID_FOLLOW_HEADER"
        const val ID_RECOMMEND_LIVE = "ID_RECOMMEND_LIVE"
        const val ID_RECOMMEND_HEADER = "ID_RECOMMEND_HEADER"
        const val ID_NO_FOLLOW = "ID_NO_FOLLOW"
        const val ID_NO_LIVE = "ID_NO_LIVE"
    }
}
