/*
 * Describes one ranking type: its id, title, remark, background styling and its child ranges as
 * RankChildInfo entries.
 */
package com.rendalia.tianmi.bean.rank

data class RankTypeInfo(
    val rankingId: Int,
    val rankingTitle: String,
    val rankingRemark: String,
    val rankingRangeList: List<RankChildInfo>,
    val backgroundImgUrl: String,
    val backgroundColor: String
) {
    companion object {
        const val RANKING_ID_FENGYUN = 3
    }
}
