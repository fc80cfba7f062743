/*
 * Pairs a nullable FanGroupBaseBean with a nullable InAnchorBean list that defaults to empty.
 */
package com.rendalia.tianmi.bean.live.fans

data class FansGroupMyJoinBean(
    val baseBean: FanGroupBaseBean?,
    val inAnchorGroupList: MutableList<InAnchorBean>? = mutableListOf(),
)
