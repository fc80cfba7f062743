/*
 * Immutable state for the PK invite list: ordered keys, beans by key, load status, and the current
 * page, which starts at 1.
 */
package com.rendalia.tianmi.main.see.video.gank.invite

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.personal.RankingForInvitationBean

data class LivePKInviteState(
    val pkInviteList : List<String> = emptyList(),
    val pkInviteData : Map<String, RankingForInvitationBean> = emptyMap(),
    val loading : LoadStatus = LoadStatus.IDLE,
    val page : Int = 1,
)
