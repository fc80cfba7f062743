/*
 * Immutable state for the follow feed, holding page counters, a new-message count, an ordered key
 * list, square items by key, live items and a load status. The companion constants name fixed
 * keys.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.bean.studio.info.LiveItemBean

data class DynamicFollowState(
	val page: Int = 1, // 页数
	val pageDynamicIdUid: Int = 0,
	val newMessageCount: Int = 0, // 新消息数量
	val list: List<String> = listOf(), // key
	val dataSquare: Map<String, DynamicItemBean> = mapOf(),
	val dataLive: List<LiveItemBean> = listOf(),
	val loading: LoadStatus = LoadStatus.IDLE
) {

	companion object {
		const val ID_FOLLOW_LIVE = "id_follow_live"
		const val ID_FOLLOW_SQUARE = "id_follow_square"
		const val ID_MESSAGE = "ID_MESSAGE"
	}
}
