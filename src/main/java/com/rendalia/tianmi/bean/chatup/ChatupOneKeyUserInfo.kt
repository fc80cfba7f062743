/*
 * One member offered for one-key chat-up; only selected can change after construction.
 */
package com.rendalia.tianmi.bean.chatup

data class ChatupOneKeyUserInfo(
    val memberId: Int? = null,
    val nickName: String? = "",
    val profilePicture: String? = "",
    val roomNo: Int? = null,
    var selected: Boolean? = null,
)
