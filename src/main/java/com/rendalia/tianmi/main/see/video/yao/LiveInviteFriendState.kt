package com.rendalia.tianmi.main.see.video.yao

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.personal.RankingForInvitationBean

/**
 * Immutable paging state: the page starts at 1, the string list and the bean map start empty, and
 * loading starts as IDLE. Changes need a new instance, for example one made with copy().
 */
data class LiveInviteFriendState(
	val page: Int = 1,
	val list: List<String> = listOf(),
	val data: Map<String, RankingForInvitationBean> = mapOf(),
	val loading: LoadStatus = LoadStatus.IDLE,
)
