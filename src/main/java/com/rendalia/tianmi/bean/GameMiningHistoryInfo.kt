/*
 * One history record; every field is required and non-null, including the award image and name.
 */
package com.rendalia.tianmi.bean

data class GameMiningHistoryInfo(
        val id: Int,
        val awardImg: String,
        val awardName: String,
        val appIndex: Int
)
