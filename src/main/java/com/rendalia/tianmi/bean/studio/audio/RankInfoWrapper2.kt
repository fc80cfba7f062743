/*
 * Wraps a nullable list of RankInfo2 entries under the content field.
 */
package com.rendalia.tianmi.bean.studio.audio

data class RankInfoWrapper2(
    val content: List<RankInfo2>?
)
