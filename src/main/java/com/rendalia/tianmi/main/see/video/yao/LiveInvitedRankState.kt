/*
 * Immutable snapshot of the ranking page, ordered row ids, beans by id and load status.
 */
package com.rendalia.tianmi.main.see.video.yao

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.personal.RankingForInvitationBean

data class LiveInvitedRankState(val page: Int = 1, val list: List<String> = emptyList(), val data: Map<String, RankingForInvitationBean> = emptyMap(), val loading: LoadStatus = LoadStatus.IDLE)
