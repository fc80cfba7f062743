/*
 * Pairs a GqRankItemInfo list, empty when omitted, with one optional meDbInfo row.
 */
package com.rendalia.tianmi.bean.hd

data class GqRankListInfo(
    val dbList: List<GqRankItemInfo> = ArrayList(),
    val meDbInfo: GqRankItemInfo?
)
