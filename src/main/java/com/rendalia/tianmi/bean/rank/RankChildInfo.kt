/*
 * Pairs a ranking id with its title as one plain value.
 */
package com.rendalia.tianmi.bean.rank

data class RankChildInfo(
    val rankingId: Int,
    val rankingTitle: String
)
