package com.rendalia.tianmi.main.see.video.yao

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.personal.RankingForInvitationBean

/**
 * Immutable paging snapshot with defaults of page 1, no strings, no beans by key, and IDLE
 * loading. Each update means building a new instance.
 */
data class LiveInvited3FansState(
	val page: Int = 1,
	val list: List<String> = listOf(),
	val data: Map<String, RankingForInvitationBean> = mapOf(),
	val loading: LoadStatus = LoadStatus.IDLE,
)
