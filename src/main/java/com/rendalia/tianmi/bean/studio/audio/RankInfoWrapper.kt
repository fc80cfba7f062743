/*
 * Pairs a nullable ranking list with the current user's rank and gift total.
 */
package com.rendalia.tianmi.bean.studio.audio

data class RankInfoWrapper(
    val rankingList: List<RankInfo>?,
    val ownRanking: Int,//当前用户排名
    val owntotalNumber: Int//当前用户礼物数量
)
