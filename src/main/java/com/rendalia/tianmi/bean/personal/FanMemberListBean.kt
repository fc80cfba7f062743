/*
 * Holds a total count and a nullable list of RankingForInvitationBean entries.
 */
package com.rendalia.tianmi.bean.personal

data class FanMemberListBean
    (
    val totalElements: Int = 0,
    val content: List<RankingForInvitationBean>? = null,
)
