/*
 * Holds one page of streamer entries plus its size, number and total.
 */
package com.rendalia.tianmi.bean.personal

data class FollowListInfo(
    val content: List<StreamerInfo>?,
    val size: Int,
    val number: Int,
    val totalElements: Int
)
