/*
 * Holds four non-null integer counts: online boys, chats and today's calls.
 */
package com.rendalia.tianmi.bean.t1v1

data class T1v1FemaleOnlineTextInfo(
    val boyOnlineNumber: Int,
    val chatNumber: Int,
    val todayCallNumber: Int,
    val todayCallPeopleNumber: Int
)
