/*
 * Entry type of GqDetailInfo.rankTabList, pairing a required Int id with optional text.
 */
package com.rendalia.tianmi.bean.hd

data class GqRankDateInfo(
    val id: Int,
    val text: String?
)
