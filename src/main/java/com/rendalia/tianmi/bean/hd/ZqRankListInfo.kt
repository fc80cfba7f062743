/*
 * Ranking data: a list of rank items, empty by default, plus a nullable meDbInfo entry.
 */
package com.rendalia.tianmi.bean.hd

data class ZqRankListInfo(
    val dbList: List<ZqRankItemInfo> = arrayListOf(),
    val meDbInfo: ZqRankItemInfo?
)
