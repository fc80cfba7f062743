/*
 * Game result whose three fields are all nullable and default to null, awardIds included.
 */
package com.rendalia.tianmi.bean

data class GameResultInfo(
        val lastRecordId: Int? = null,
        val awardResultMessage: String? = null,
        val awardIds: List<Int>? = null
)
