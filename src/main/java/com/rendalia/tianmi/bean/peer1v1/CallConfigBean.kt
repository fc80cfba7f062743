/*
 * Call settings for one member: memberId, firstInvite and answerTollFlag have no defaults and must
 * be given at construction.
 */
package com.rendalia.tianmi.bean.peer1v1

/**
 * Only answerTollFlag is var, so it is the one property that can change after construction.
 */
data class CallConfigBean(
    val memberId: Int,

    val nickName: String? = null,

    val profilePicture: String? = null,

    val callProfilePicture: String? = null,

    val firstInvite: Int,

    val showList: Int? = null,

    val videoPrice: Int? = null,

    val voicePrice: Int? = null,

    val chatPrice: Int? = null,

    var answerTollFlag: Int
)
