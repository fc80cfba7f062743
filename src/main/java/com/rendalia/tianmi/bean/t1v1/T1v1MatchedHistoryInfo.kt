/*
 * A past matched call record; every field has a default, so it can be built with no arguments.
 */
package com.rendalia.tianmi.bean.t1v1

data class T1v1MatchedHistoryInfo(
    val profilePicture: String? = null,
    val nickName: String? = null,
    val id: Int = 0,
    val age: Int = 0,
    val memberId: Int = 0,
    val gender: Int = 0,
    val callStartTime: Long = 0L,
    /**
     * 秒
     */
    val talkTime: Long = 0L,
)
